/*
 * Holds the Application and its properties, and uses NotificationManagerCompat to report whether
 * notifications can reach the user, either app-wide or for one channel.
 */
package com.melrelio.android.service.notification

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.melrelio.domain.ApplicationProperties

class NotificationManager(
    val app: Application,
    val applicationProperties: ApplicationProperties,
) {

    /**
     * Returns true when notifications are switched off for the app or the app-wide importance is
     * IMPORTANCE_NONE. Either condition alone counts as blocked.
     */
    fun areNotificationsBlocked(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(app)
        return !notificationManagerCompat.areNotificationsEnabled()
                || notificationManagerCompat.importance == NotificationManagerCompat.IMPORTANCE_NONE
    }

    fun isChannelBlocked(channelId: String): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(app)
        val channel = notificationManagerCompat.getNotificationChannel(channelId)
        // A channel that does not exist yields false, so an id that has not been created counts as
        // not blocked.
        return channel != null && channel.importance == NotificationManagerCompat.IMPORTANCE_NONE
    }

}

/*
 * Feeds MessagingService three inputs in turn. A data message marking the config STALE must log a
 * cache invalidation. A message with a notification part must post one notification on the
 * info_messages channel carrying its title and body. A new token must leave an operation naming
 * the REMOTE_CONFIG topic in the Firebase library's stored queue.
 */
package com.melrelio.android.service.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.melrelio.android.AppTest
import com.melrelio.android.crashlyticsLogs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MessagingServiceTest : AppTest() {

    /**
     * Builds a RemoteMessage from a bundle of string extras, the form in which the Firebase
     * library carries message data.
     */
    private fun message(vararg extras: Pair<String, String>) =
        RemoteMessage(Bundle().apply { extras.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun `a push message refreshes the remote config or shows its notification, a new token subscribes to the config topic`() {
        launch()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // Only log lines written after this count are searched, so lines from the launch cannot
        // satisfy the wait.
        val logged = crashlyticsLogs().size
        service.onMessageReceived(message("CONFIG_STATE" to "STALE"))
        waitUntil { crashlyticsLogs().drop(logged).any { "Cache invalidated" in it } }

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Tonight", "gcm.n.body" to "A live game at 8"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("info_messages", notification.channelId)
        assertEquals("Tonight", shadowOf(notification).contentTitle)
        assertEquals("A live game at 8", shadowOf(notification).contentText)

        service.onNewToken("token-1")
        // The subscription waits in the Firebase library's queue: there are no Play services here to send it.
        val queue = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        waitUntil { queue.getString("topic_operation_queue", "").orEmpty().contains("S!REMOTE_CONFIG") }
    }
}

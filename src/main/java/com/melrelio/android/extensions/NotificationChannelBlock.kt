/*
 * Channel configuration block that leaves the given NotificationChannel unchanged.
 */
package com.melrelio.android.extensions

import android.app.NotificationChannel

object NotificationChannelBlock : (NotificationChannel) -> Unit {
    override fun invoke(channel: NotificationChannel) = Unit
}

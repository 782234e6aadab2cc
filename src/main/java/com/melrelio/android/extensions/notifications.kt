package com.melrelio.android.extensions

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * A notification of the given channel, set up by block.
 */
fun Context.notification(channelId: String, block: (NotificationCompat.Builder) -> Unit): Notification =
    NotificationCompat.Builder(this, channelId).also(block).build()

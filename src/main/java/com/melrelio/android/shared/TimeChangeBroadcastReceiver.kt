/*
 * Broadcast receiver that starts a background time sync when the device clock or time zone
 * changes. The caller registers it and owns the Time instance it syncs.
 */
package com.melrelio.android.shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger

class TimeChangeBroadcastReceiver(
    private val time: Time
) : BroadcastReceiver() {

    companion object {
        /**
         * The filter is built once, shared by all instances, and used only to check actions.
         */
        private val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Every other action is ignored, so a broadcast delivered for some other registration
        // cannot start a sync.
        if (filter.matchAction(intent.action)) {
            Logger.instance.d("Time changed. Starting background time sync...", null)
            time.syncInBackground()
        }
    }

}

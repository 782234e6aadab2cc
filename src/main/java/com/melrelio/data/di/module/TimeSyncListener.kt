/*
 * Logs the steps of the time sync to the app Logger. Sync starts and successes are logged at debug
 * level, and failures at error level with just the throwable's message.
 */
package com.melrelio.data.di.module

import com.melrelio.tools.logger.Logger
import com.lyft.kronos.SyncListener

internal class TimeSyncListener : SyncListener {

    override fun onError(host: String, throwable: Throwable) {
        Logger.instance.e("Time sync error ${throwable.message}", null)
    }

    override fun onStartSync(host: String) {
        Logger.instance.d("Time sync started...", null)
    }

    override fun onSuccess(ticksDelta: Long, responseTimeTicks: Long) {
        // The offset shown is ticksDelta exactly as the library reports it, with no unit
        // conversion.
        Logger.instance.d("Time sync success. Offset: $ticksDelta", null)
    }
}

/*
 * Sends the system's ACTION_TIME_CHANGED broadcast after launch and waits for the receiver's
 * time-sync line among the log lines written after it.
 */
package com.melrelio.android.shared

import android.content.Intent
import com.melrelio.android.AppTest
import com.melrelio.android.crashlyticsLogs
import org.junit.Test

class TimeChangeBroadcastReceiverTest : AppTest() {

    @Test
    fun `a time change from the system starts a clock sync`() {
        launch()
        val logged = crashlyticsLogs().size
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        waitUntil { crashlyticsLogs().drop(logged).any { "Time changed. Starting background time sync" in it } }
    }
}

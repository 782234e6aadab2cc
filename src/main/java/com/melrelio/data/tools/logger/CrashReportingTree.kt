/*
 * Turns each Timber log call into one text line for the crash reporter's log.
 */
package com.melrelio.data.tools.logger

import android.util.Log
import com.melrelio.tools.reporter.CrashReporter

class CrashReportingTree : DaggerTree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val logPriority = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }

        // For example, WARN with tag Net and message timeout gives |W|Net|timeout; a null tag
        // prints as null, and the throwable is left out.
        val logTag = "|$logPriority|${tag}"
        val logLine = "$logTag|$message"
        CrashReporter.instance.log(logLine)
    }
}

/*
 * Forwards each Timber log line to the crash reporter's breadcrumb log in the form
 * "|W|Net|timeout". The throwable argument is not included in that line.
 */
package com.melrelio.data.shared

import android.util.Log
import com.melrelio.domain.CrashReporter

class CrashReportingTree() : DaggerTree() {

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {

        // Unknown priorities become "?", so no input makes this branch fail.
        val priorityString = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }

        CrashReporter.instance.log("|$priorityString|$tag|$message")
    }
}

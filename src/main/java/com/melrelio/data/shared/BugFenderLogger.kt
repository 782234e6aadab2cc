/*
 * Implements the domain Logger by sending each message to the Bugfender SDK. Every override
 * converts its level through logLevel, captures a stack trace element for the call-site details,
 * and falls back to a tag derived from that element when the caller passes none.
 */
package com.melrelio.data.shared

import android.util.Log
import com.bugfender.sdk.Bugfender
import com.bugfender.sdk.LogLevel
import com.melrelio.domain.Logger

class BugFenderLogger : Logger {

    // Maps an android.util.Log priority to a Bugfender log level
    private fun logLevel(priority: Int): LogLevel = when (priority) {
        // VERBOSE and DEBUG both map to Debug, so messages from v() and d() arrive at the same
        // Bugfender level; any priority outside these six constants throws NotImplementedError.
        Log.VERBOSE, Log.DEBUG -> LogLevel.Debug
        Log.INFO -> LogLevel.Info
        Log.WARN -> LogLevel.Warning
        Log.ERROR -> LogLevel.Error
        Log.ASSERT -> LogLevel.Fatal
        else -> throw NotImplementedError("Not implemented yet!")
    }

    override fun e(message: String, tag: String?) {
        // Every override passes the same depth, 4, to newStackTraceElement. That element's line
        // number, method name and file name go with the entry, and tag(trace) is used only when
        // tag is null.
        val trace = newStackTraceElement(4)
        Bugfender.log(
            trace.lineNumber,
            trace.methodName,
            trace.fileName,
            logLevel(Log.ERROR),
            tag ?: tag(trace),
            message
        )
    }

    override fun d(message: String, tag: String?) {
        val trace = newStackTraceElement(4)
        Bugfender.log(
            trace.lineNumber,
            trace.methodName,
            trace.fileName,
            logLevel(Log.DEBUG),
            tag ?: tag(trace),
            message
        )
    }

    override fun i(message: String, tag: String?) {
        val trace = newStackTraceElement(4)
        Bugfender.log(
            trace.lineNumber,
            trace.methodName,
            trace.fileName,
            logLevel(Log.INFO),
            tag ?: tag(trace),
            message
        )
    }

    override fun v(message: String, tag: String?) {
        val trace = newStackTraceElement(4)
        Bugfender.log(
            trace.lineNumber,
            trace.methodName,
            trace.fileName,
            logLevel(Log.VERBOSE),
            tag ?: tag(trace),
            message
        )
    }

    override fun e(
        error: Throwable,
        prefix: String?,
        tag: String?
    ) {
        // The message is built as the prefix, then " | ", then the error's message, or its class
        // simple name when that message is null. For example, prefix "sync" with a message-less
        // IOException gives "sync | IOException".
        val message = "$prefix | " + (error.message ?: error::class.simpleName)
        val trace = newStackTraceElement(4)
        Bugfender.log(
            trace.lineNumber,
            trace.methodName,
            trace.fileName,
            logLevel(Log.ERROR),
            tag ?: tag(trace),
            message
        )
    }
}

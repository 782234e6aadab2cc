/*
 * Implements the domain Logger by forwarding each level to Timber, setting the optional tag first.
 */
package com.melrelio.data.shared

import com.melrelio.domain.LogTag
import com.melrelio.domain.Logger
import timber.log.Timber

internal class TimberLogger: Logger {
    override fun d(message: String, tag: LogTag?) {
        // Timber's tag applies only to the next log call, so it is set right before logging, and a
        // null tag leaves the default.
        tag?.let { Timber.tag(it.value) }
        Timber.d(message)
    }

    override fun e(error: Throwable, message: String?, tag: LogTag?) {
        tag?.let { Timber.tag(it.value) }
        // Without a message, only the throwable is logged.
        message?.also {
            Timber.e(error, it)
        } ?: Timber.e(error)
    }

    override fun e(message: String, tag: LogTag?) {
        tag?.let { Timber.tag(it.value) }
        Timber.e(message)
    }

    override fun i(message: String, tag: LogTag?) {
        tag?.let { Timber.tag(it.value) }
        Timber.i(message)
    }

    override fun v(message: String, tag: LogTag?) {
        tag?.let { Timber.tag(it.value) }
        Timber.v(message)
    }
}

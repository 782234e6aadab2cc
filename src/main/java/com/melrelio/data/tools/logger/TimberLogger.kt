/*
 * Adapts the app's Logger interface to Timber: each method applies an optional tag, then logs the
 * message at the matching level.
 */
package com.melrelio.data.tools.logger

import com.melrelio.tools.logger.Logger
import timber.log.Timber

class TimberLogger : Logger {
    override fun v(message: String, tag: String?) {
        // Timber.tag holds only for the next log call on the same thread, so it must come directly
        // before the log call.
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.v(message)
    }

    override fun i(message: String, tag: String?) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.i(message)
    }

    override fun e(message: String, tag: String?) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.e(message)
    }

    override fun e(error: Throwable, message: String?, tag: String?) {
        if (tag != null) {
            Timber.tag(tag)
        }
        // With no message, Timber logs the throwable by itself.
        if (message != null) {
            Timber.e(error, message)
        } else {
            Timber.e(error)
        }
    }

    override fun d(message: String, tag: String?) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.d(message)
    }
}

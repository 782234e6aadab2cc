/*
 * Forwards Timber log calls to Bugfender, starting the SDK once when the tree is constructed.
 */
package com.melrelio.data.tools.logger

import android.content.Context
import android.util.Log
import com.bugfender.sdk.Bugfender

class BugfenderTree constructor (
    context: Context,
    key: String
) : DaggerTree() {

    init {
        Bugfender.init(context, key, false)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only WARN and ERROR keep their own level; every other known priority logs as debug,
        // unknown values log nothing, and the throwable is never sent.
        when (priority) {
            Log.VERBOSE -> { Bugfender.d(tag, message) }
            Log.DEBUG -> { Bugfender.d(tag, message) }
            Log.INFO -> { Bugfender.d(tag, message) }
            Log.WARN -> { Bugfender.w(tag, message) }
            Log.ERROR -> { Bugfender.e(tag, message) }
            Log.ASSERT -> { Bugfender.d(tag, message) }
        }
    }
}

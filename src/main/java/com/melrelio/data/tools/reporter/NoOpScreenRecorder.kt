/*
 * A ScreenRecorder whose setup and user id calls do nothing.
 */
package com.melrelio.data.tools.reporter

import com.melrelio.tools.reporter.ScreenRecorder

class NoOpScreenRecorder : ScreenRecorder {
    override fun setup() {}

    override fun setUserId(userId: String?) {}
}

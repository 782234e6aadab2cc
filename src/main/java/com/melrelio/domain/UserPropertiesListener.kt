/*
 * A single callback that passes a possibly null user id to Analytics, CrashReporter and
 * ScreenRecorder.
 */
package com.melrelio.domain

interface UserPropertiesListener {
    fun setUserId(userId: String?)
}

/*
 * Reports non-fatal errors, custom keys, log messages and the user id to a crash reporter, and the
 * companion lets callers use CrashReporter itself as that reporter.
 */
package com.melrelio.domain

interface CrashReporter : UserPropertiesListener {
    fun reportNonFatal(throwable: Throwable)

    fun setCustomKey(key: String, value: Any)

    fun log(message: String)

    companion object : CrashReporter {
        // Must be assigned before any companion call, or each forwarding method throws
        // UninitializedPropertyAccessException.
        lateinit var instance: CrashReporter

        override fun setUserId(userId: String?) = instance.setUserId(userId)

        override fun setCustomKey(key: String, value: Any) = instance.setCustomKey(key, value)

        override fun reportNonFatal(throwable: Throwable) = instance.reportNonFatal(throwable)

        override fun log(message: String) = instance.log(message)
    }
}

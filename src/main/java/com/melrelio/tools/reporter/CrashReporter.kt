/*
 * Declares crash reporting for log lines, non-fatal errors and custom keys; the companion forwards
 * each call to instance, which must be assigned first.
 */
package com.melrelio.tools.reporter

import com.melrelio.tools.UserPropertiesListener

interface CrashReporter : UserPropertiesListener {
    companion object : CrashReporter {
        lateinit var instance: CrashReporter
        override fun log(message: String) = instance.log(message)
        override fun setUserId(userId: String?) = instance.setUserId(userId)
        override fun reportNonFatal(throwable: Throwable) = instance.reportNonFatal(throwable)
        override fun setCustomKey(key: String, value: Any) = instance.setCustomKey(key, value)
    }

    fun log(message: String)

    /**
     * Report a non-fatal exception to the crash reporting service.
     *
     * @param throwable the exception to report
     */
    fun reportNonFatal(throwable: Throwable)

    fun setCustomKey(key: String, value: Any)

    /**
     * Calls setCustomKey once per pair in argument order, so a repeated key ends with the later
     * pair's value.
     */
    fun setCustomKeys(vararg keys: Pair<String, Any>) = keys.forEach { (key, value) -> setCustomKey(key, value) }
}

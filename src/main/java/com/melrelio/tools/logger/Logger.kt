package com.melrelio.tools.logger

interface Logger {
    fun v(message: String, tag: String?)

    fun i(message: String, tag: String?)

    fun e(message: String, tag: String?)

    fun e(error: Throwable, message: String?, tag: String?)

    fun d(message: String, tag: String?)

    companion object {
        /**
         * Must be assigned before the first read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Logger

        fun v(message: String) = instance.v(message, null)
    }
}

/*
 * Defines logging at verbose, debug, info and error levels, each message carrying an optional tag.
 * The companion implements the same interface by delegating to a settable instance, so that
 * instance must be assigned before the first static call, and reassigning it redirects later
 * calls.
 */
package com.melrelio.tools.logger

interface Logger {
    /**
     * The companion forwards every call to instance, so calls like Logger.d work statically.
     */
    companion object : Logger {
        /**
         * Any companion call made before this is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Logger
        override fun v(message: String, tag: String?) = instance.v(message, tag)
        override fun d(message: String, tag: String?) = instance.d(message, tag)
        override fun i(message: String, tag: String?) = instance.i(message, tag)
        override fun e(message: String, tag: String?) = instance.e(message, tag)
        override fun e(throwable: Throwable, message: String?, tag: String?) = instance.e(throwable, message, tag)
        fun verbose(message: String, tag: String? = null) = v(message, tag)
        fun debug(message: String, tag: String? = null) = d(message, tag)
        fun info(message: String, tag: String? = null) = i(message, tag)
    }

    fun v(message: String, tag: String? = null)
    fun d(message: String, tag: String? = null)
    fun i(message: String, tag: String? = null)
    fun e(message: String, tag: String? = null)
    fun e(throwable: Throwable, message: String? = null, tag: String? = null)
}

/**
 * A log tag, such as a class name.
 */
@Suppress("FunctionName")
fun Tag(name: String): String = name

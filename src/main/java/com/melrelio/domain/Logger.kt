/*
 * Logs tagged messages at debug, verbose, error and info levels, and the companion instance must
 * be set before it is first read.
 */
package com.melrelio.domain

interface Logger {
    fun d(tag: String, message: String)

    fun v(tag: String, message: String)

    fun e(tag: String, message: String)

    fun i(tag: String, message: String)

    fun e(throwable: Throwable, tag: String, message: String)

    companion object {
        lateinit var instance: Logger
    }
}

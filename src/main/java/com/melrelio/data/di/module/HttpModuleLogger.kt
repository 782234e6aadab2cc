/*
 * Sends each line from OkHttp's logging interceptor to the shared domain Logger at verbose level,
 * with "OkHttp" as the second argument.
 */
package com.melrelio.data.di.module

import com.melrelio.domain.Logger
import okhttp3.logging.HttpLoggingInterceptor

object HttpModuleLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.instance.v(message, "OkHttp")
    }
}

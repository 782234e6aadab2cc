/*
 * Builds an OkHttp logging interceptor that sends every message to the app Logger at verbose level
 * under the OkHttp tag. The shouldLog flag in the application properties sets how much detail it
 * logs.
 */
package com.melrelio.data.di.module

import com.melrelio.domain.ApplicationProperties
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.logger.Tag
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

public class HttpModule_ProvideLoggingInterceptorFactory(
    @JvmField public val propertiesProvider: Provider<ApplicationProperties>
) : Provider<HttpLoggingInterceptor> {
    override fun `get`(): HttpLoggingInterceptor {
        val properties = propertiesProvider.get()
        // Each get builds a new interceptor, and OkHttp passes each log line to this lambda as it
        // is.
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Logger.instance.v(message, Tag("OkHttp"))
        })
        // Full bodies only when logging is enabled, request lines otherwise
        interceptor.level = if (properties.shouldLog) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.BASIC
        }
        return interceptor
    }
}

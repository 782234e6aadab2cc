/*
 * Builds the OkHttp client with a 20-second limit on the whole call and on connect, read and
 * write, and adds the injected logging interceptor.
 */
package com.melrelio.data.di.module

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

public class HttpModule_ProvideClientFactory(
  @JvmField public val loggerProvider: Provider<HttpLoggingInterceptor>
) : Provider<OkHttpClient> {
  override fun `get`(): OkHttpClient {
    val logger = loggerProvider.get()
    // Registering the logger as a network interceptor lets it see each actual wire request,
    // redirects included.
    return OkHttpClient.Builder()
        .callTimeout(20L, TimeUnit.SECONDS)
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .addNetworkInterceptor(logger)
        .build()
  }
}

/*
 * Defers building the OkHttpClient until the first newCall. After that, dagger.Lazy reuses the
 * same client for every later request.
 */
package com.melrelio.data.di.module

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class LazyClientCallFactory(private val client: dagger.Lazy<OkHttpClient>) : Call.Factory {
  override fun newCall(request: Request): Call = client.get().newCall(request)
}

package com.melrelio.data.di.module

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** Creates calls with the lazily provided http client. */
class LazyClientCallFactory2(
  private val client: dagger.Lazy<OkHttpClient>
) : Call.Factory {
  /**
   * dagger.Lazy resolves the client once and reuses that instance for every call.
   */
  override fun newCall(request: Request): Call = client.get().newCall(request)
}

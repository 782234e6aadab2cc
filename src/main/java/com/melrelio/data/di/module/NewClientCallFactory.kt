package com.melrelio.data.di.module

import kotlin.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** Creates calls with the lazily created new http client. */
class NewClientCallFactory(private val client: Lazy<OkHttpClient>) : Call.Factory {
  /**
   * The client is created on the first request, not when the factory is injected.
   */
  override fun newCall(request: Request): Call = client.value.newCall(request)
}

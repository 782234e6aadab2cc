package com.melrelio.data.di.module

import com.melrelio.data.entity.adapter.ApiErrorEntityAdapter
import com.squareup.moshi.Moshi

import javax.inject.Provider

public class HttpModule_ProvideApiErrorAdapterFactory(
  @JvmField public val moshiProvider: Provider<Moshi>
) : Provider<ApiErrorEntityAdapter> {
  /**
   * Each call builds a new ApiErrorEntityAdapter from the injected Moshi instance.
   */
  override fun `get`(): ApiErrorEntityAdapter {
    val moshi = moshiProvider.get()
    return ApiErrorEntityAdapter(moshi)
  }
}

/*
 * Supplies the error-entity adapter as an ApiErrorEntityAdapter built on the injected Moshi
 * instance. It is exposed only through the EntityAdapter interface, so consumers depend on nothing
 * more specific.
 */
package com.melrelio.data.di.module

import com.melrelio.data.entity.adapter.ApiErrorEntityAdapter
import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import com.squareup.moshi.Moshi

import javax.inject.Provider

public class HttpModule_ProvideApiErrorAdapterFactory(
  @JvmField public val moshiProvider: Provider<Moshi>
) : Provider<EntityAdapter<out ErrorEntity>> {
  override fun `get`(): EntityAdapter<out ErrorEntity> {
    val moshi = moshiProvider.get()
    return ApiErrorEntityAdapter(moshi)
  }
}

/*
 * Creates an ApiCallAdapterFactory around the injected error-entity adapter. Because of the out
 * projection, any adapter producing an ErrorEntity subtype is accepted.
 */
package com.melrelio.data.di.module

import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import com.melrelio.data.shared.ApiCallAdapterFactory

import javax.inject.Provider

public class HttpModule_ProvideApiCallFactoryFactory(
  @JvmField public val errorAdapterProvider: Provider<EntityAdapter<out ErrorEntity>>
) : Provider<ApiCallAdapterFactory> {
  override fun `get`(): ApiCallAdapterFactory {
    val errorAdapter = errorAdapterProvider.get()
    return ApiCallAdapterFactory(errorAdapter)
  }
}

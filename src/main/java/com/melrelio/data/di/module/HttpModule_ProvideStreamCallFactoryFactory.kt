/*
 * Creates a new ApiCallAdapterFactory on each get around the error-entity adapter from
 * errorAdapterProvider. The injected provider alone decides how error bodies are read.
 */
package com.melrelio.data.di.module

import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import com.melrelio.data.shared.ApiCallAdapterFactory
import javax.inject.Provider

public class HttpModule_ProvideStreamCallFactoryFactory(
    @JvmField public val errorAdapterProvider: Provider<EntityAdapter<out ErrorEntity>>
) : Provider<ApiCallAdapterFactory> {
    override fun `get`(): ApiCallAdapterFactory =
            ApiCallAdapterFactory(errorAdapterProvider.get())
}

/*
 * Wraps whatever error-entity adapter errorAdapterProvider returns in a new ApiCallAdapterFactory
 * on each get. Which error format it parses depends only on that binding.
 */
package com.melrelio.data.di.module

import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import com.melrelio.data.shared.ApiCallAdapterFactory
import javax.inject.Provider

public class HttpModule_ProvideS3CallFactoryFactory(
    @JvmField public val errorAdapterProvider: Provider<EntityAdapter<out ErrorEntity>>
) : Provider<ApiCallAdapterFactory> {
    override fun `get`(): ApiCallAdapterFactory = ApiCallAdapterFactory(errorAdapterProvider.get())
}

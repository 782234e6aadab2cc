/*
 * Builds the error-entity adapter as a StreamErrorEntityAdapter over the injected Moshi instance.
 * Each get makes a new adapter, while Moshi is whatever instance the provider returns.
 */
package com.melrelio.data.di.module

import com.melrelio.data.entity.adapter.StreamErrorEntityAdapter
import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import com.squareup.moshi.Moshi
import javax.inject.Provider

public class HttpModule_ProvideStreamErrorAdapterFactory(
    @JvmField public val moshiProvider: Provider<Moshi>
) : Provider<EntityAdapter<out ErrorEntity>> {
    override fun `get`(): EntityAdapter<out ErrorEntity> = StreamErrorEntityAdapter(moshiProvider.get())
}

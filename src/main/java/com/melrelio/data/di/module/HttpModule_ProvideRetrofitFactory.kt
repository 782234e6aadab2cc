/*
 * Builds a Retrofit builder with the base URL from the application properties and a Moshi JSON
 * converter. It returns the builder unbuilt, so callers can add a client or call adapters before
 * build().
 */
package com.melrelio.data.di.module

import com.melrelio.domain.ApplicationProperties
import com.squareup.moshi.Moshi
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

public class HttpModule_ProvideRetrofitFactory(
    @JvmField public val propertiesProvider: Provider<ApplicationProperties>,
    @JvmField public val moshiProvider: Provider<Moshi>
) : Provider<Retrofit.Builder> {
    override fun `get`(): Retrofit.Builder {
        val properties = propertiesProvider.get()
        val moshi = moshiProvider.get()
        return Retrofit.Builder()
            .baseUrl(properties.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
    }
}

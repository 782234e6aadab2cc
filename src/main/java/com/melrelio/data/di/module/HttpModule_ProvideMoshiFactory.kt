/*
 * Builds a Moshi instance that uses the two injected adapters for LocalDateTime and LocalDate.
 * Every other type falls back to Moshi's built-in adapters.
 */
package com.melrelio.data.di.module

import com.melrelio.data.shared.adapter.Iso8601LocalDateJsonAdapter
import com.melrelio.data.shared.adapter.Rfc3339LocalDateTimeJsonAdapter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Provider

public class HttpModule_ProvideMoshiFactory(
    @JvmField public val localDateTimeJsonAdapterProvider: Provider<Rfc3339LocalDateTimeJsonAdapter>,
    @JvmField public val localDateJsonAdapterProvider: Provider<Iso8601LocalDateJsonAdapter>
) : Provider<Moshi> {
    override fun `get`(): Moshi {
        val localDateTimeJsonAdapter = localDateTimeJsonAdapterProvider.get()
        val localDateJsonAdapter = localDateJsonAdapterProvider.get()
        // Each get builds a new Moshi. Each adapter is bound to its exact class, so only values
        // declared as LocalDateTime or LocalDate go through it.
        return Moshi.Builder()
            .add(LocalDateTime::class.java, localDateTimeJsonAdapter)
            .add(LocalDate::class.java, localDateJsonAdapter)
            .build()
    }
}

/*
 * Builds the column adapter set for final target rows. Each get call fetches one round-number
 * adapter and one normalized-value adapter from their providers.
 */
package com.melrelio.data.di.module

import com.melrelio.data.FinalTargetEntity
import com.melrelio.data.shared.database.adapters.NormalizedValueAdapter
import com.melrelio.data.shared.database.adapters.RoundNumberAdapter

import javax.inject.Provider

public class DatabaseModule_ProvideFinalTargetAdapterFactory(
  @JvmField public val roundNumberAdapterProvider: Provider<RoundNumberAdapter>,
  @JvmField public val normalizedValueAdapterProvider: Provider<NormalizedValueAdapter>
) : Provider<FinalTargetEntity.Adapter> {
  override fun `get`(): FinalTargetEntity.Adapter {
    val roundNumberAdapter = roundNumberAdapterProvider.get()
    val normalizedValueAdapter = normalizedValueAdapterProvider.get()
    // The same normalized-value instance fills both slots after the round-number one.
    return FinalTargetEntity.Adapter(roundNumberAdapter, normalizedValueAdapter,
        normalizedValueAdapter)
  }
}

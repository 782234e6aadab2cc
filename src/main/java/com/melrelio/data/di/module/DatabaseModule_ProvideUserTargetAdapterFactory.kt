/*
 * Builds the column adapter set for user target rows from one round-number adapter and one
 * normalized-value adapter, both fetched once per get call.
 */
package com.melrelio.data.di.module

import com.melrelio.data.UserTargetEntity
import com.melrelio.data.shared.database.adapters.NormalizedValueAdapter
import com.melrelio.data.shared.database.adapters.RoundNumberAdapter

import javax.inject.Provider

public class DatabaseModule_ProvideUserTargetAdapterFactory(
  @JvmField public val roundNumberAdapterProvider: Provider<RoundNumberAdapter>,
  @JvmField public val normalizedValueAdapterProvider: Provider<NormalizedValueAdapter>
) : Provider<UserTargetEntity.Adapter> {
  override fun `get`(): UserTargetEntity.Adapter {
    val roundNumberAdapter = roundNumberAdapterProvider.get()
    val normalizedValueAdapter = normalizedValueAdapterProvider.get()
    // The single normalized-value instance is passed three times, filling every slot after the
    // round-number one.
    return UserTargetEntity.Adapter(roundNumberAdapter, normalizedValueAdapter,
        normalizedValueAdapter, normalizedValueAdapter)
  }
}

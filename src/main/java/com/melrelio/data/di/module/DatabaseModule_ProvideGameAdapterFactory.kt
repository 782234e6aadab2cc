/*
 * Assembles the column adapter set for game rows from seven injected adapter providers and two
 * enum adapters created in place. Each get call pulls every provider once and hands the resulting
 * instances to the adapter constructor, reusing several of them across columns. No state is kept
 * between calls.
 */
package com.melrelio.data.di.module

import com.melrelio.data.GameEntity
import com.melrelio.data.shared.database.adapters.DurationAdapter
import com.melrelio.data.shared.database.adapters.InstantAdapter
import com.melrelio.data.shared.database.adapters.IntListAdapter
import com.melrelio.data.shared.database.adapters.NormalizedCoordinatesAdapter
import com.melrelio.data.shared.database.adapters.NormalizedValueAdapter
import com.melrelio.data.shared.database.adapters.RoundNumberAdapter
import com.melrelio.data.shared.database.adapters.StringMapAdapter
import com.melrelio.domain.model.game.GameFailedReason
import com.melrelio.domain.model.game.GameStatus
import com.squareup.sqldelight.EnumColumnAdapter

import javax.inject.Provider

public class DatabaseModule_ProvideGameAdapterFactory(
  @JvmField public val roundNumberAdapterProvider: Provider<RoundNumberAdapter>,
  @JvmField public val instantAdapterProvider: Provider<InstantAdapter>,
  @JvmField public val normalizedValueAdapterProvider: Provider<NormalizedValueAdapter>,
  @JvmField public val normalizedCoordinatesAdapterProvider: Provider<NormalizedCoordinatesAdapter>,
  @JvmField public val durationAdapterProvider: Provider<DurationAdapter>,
  @JvmField public val intListAdapterProvider: Provider<IntListAdapter>,
  @JvmField public val stringMapAdapterProvider: Provider<StringMapAdapter>
) : Provider<GameEntity.Adapter> {
  override fun `get`(): GameEntity.Adapter {
    val roundNumberAdapter = roundNumberAdapterProvider.get()
    val instantAdapter = instantAdapterProvider.get()
    val normalizedValueAdapter = normalizedValueAdapterProvider.get()
    val normalizedCoordinatesAdapter = normalizedCoordinatesAdapterProvider.get()
    val durationAdapter = durationAdapterProvider.get()
    val intListAdapter = intListAdapterProvider.get()
    val stringMapAdapter = stringMapAdapterProvider.get()
    // Arguments are positional and must follow the constructor's column order. The instant adapter
    // serves three columns, and the normalized-value and normalized-coordinates adapters serve two
    // each. The enum adapters for failure reason and status are built here rather than injected.
    // Swapping two arguments of the same type would still compile but would map the wrong columns.
    return GameEntity.Adapter(instantAdapter, instantAdapter,
        EnumColumnAdapter<GameFailedReason>(), roundNumberAdapter, normalizedCoordinatesAdapter,
        normalizedValueAdapter, normalizedCoordinatesAdapter, normalizedValueAdapter,
        EnumColumnAdapter<GameStatus>(), durationAdapter, instantAdapter, intListAdapter,
        stringMapAdapter)
  }
}

/*
 * Builds the column adapter set for game score rows. Each get call takes one round-number adapter,
 * used for two columns, and pairs it with enum adapters created on the spot for elimination reason
 * and ability type, the latter wrapped in GameScoreEnumSetAdapter.
 */
package com.melrelio.data.di.module

import com.melrelio.data.GameScoreEntity
import com.melrelio.data.shared.database.adapters.RoundNumberAdapter
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.EliminationReason
import com.squareup.sqldelight.EnumColumnAdapter

import javax.inject.Provider

public class DatabaseModule_ProvideGameScoreAdapterFactory(
  @JvmField public val roundNumberAdapterProvider: Provider<RoundNumberAdapter>
) : Provider<GameScoreEntity.Adapter> {
  override fun `get`(): GameScoreEntity.Adapter {
    val roundNumberAdapter = roundNumberAdapterProvider.get()
    return GameScoreEntity.Adapter(roundNumberAdapter, roundNumberAdapter,
        EnumColumnAdapter<EliminationReason>(),
        GameScoreEnumSetAdapter(EnumColumnAdapter<GameAbilityType>()))
  }
}

/*
 * Forwards the round number of each game, skipping null games and games whose roundNumber is null,
 * so downstream collectors see only non-null round numbers.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameRound
import kotlinx.coroutines.flow.FlowCollector

internal class PointsPreloadMapNotNullCollector(
    private val collector: FlowCollector<GameRound.RoundNumber>,
) : FlowCollector<GameModel?> {
    override suspend fun emit(value: GameModel?) {
        value?.roundNumber?.let { collector.emit(it) }
    }
}

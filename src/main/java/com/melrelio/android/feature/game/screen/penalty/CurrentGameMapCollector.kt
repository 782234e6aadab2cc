/*
 * Adapts a collector of CurrentGameViewState so that it accepts GameModel values, passing each one
 * through GameMapper.map before forwarding it downstream.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.domain.model.game.GameModel
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentGameMapCollector(
    private val collector: FlowCollector<CurrentGameViewState>,
    private val mapper: GameMapper,
) : FlowCollector<GameModel> {
    override suspend fun emit(value: GameModel) {
        collector.emit(mapper.map(value))
    }
}

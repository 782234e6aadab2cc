/*
 * Adapts a GameEndViewState collector, such as GameEndStateCollector, so that it accepts
 * GameEndModel values, like those GameEndFlatMapTransform emits, by mapping each one with
 * GameEndViewMapper.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewState
import com.melrelio.domain.model.game.GameEndModel
import kotlinx.coroutines.flow.FlowCollector

internal class GameEndViewMapCollector(
    private val collector: FlowCollector<GameEndViewState>,
    private val mapper: GameEndViewMapper,
) : FlowCollector<GameEndModel> {
    override suspend fun emit(value: GameEndModel) {
        collector.emit(mapper.map(value))
    }
}

/*
 * Stores each GameEndViewState in the holder's state, copying the current value so that only the
 * gameEnd field changes.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewState
import kotlinx.coroutines.flow.FlowCollector

internal class GameEndStateCollector(private val holder: PenaltyStateHolder) : FlowCollector<GameEndViewState> {
    override suspend fun emit(value: GameEndViewState) {
        holder._state.value = holder._state.value.copy(gameEnd = value)
    }
}

/*
 * Maps penalty view states to game button states, emitting one button state for each upstream
 * state with no filtering or deduplication. Each collect call collects upstream again on the
 * collector's coroutine.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.screen.game.penalty.PenaltyViewState
import com.melrelio.android.screen.game.penalty.landscape.gameButton.GameButtonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class GameButtonStateFlow(
    private val upstream: Flow<PenaltyViewState>
) : Flow<GameButtonViewState> {

    override suspend fun collect(collector: FlowCollector<GameButtonViewState>) {

        upstream.collect { state ->

            collector.emit(state.gameButtonViewState)
        }
    }
}

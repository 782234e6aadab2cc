/*
 * Writes a computed button result into the holder state. It sets the join game state and the
 * button view state and keeps every other field of the current state.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import kotlinx.coroutines.flow.FlowCollector

class ButtonObserverCollector(private val holder: ScoutingIntroStateHolder) : FlowCollector<Pair<JoinGameState, GameButtonViewState?>> {

    override suspend fun emit(value: Pair<JoinGameState, GameButtonViewState?>) {
        val (joinGameState, gameButtonViewState) = value
        // A null button state is stored as Hidden, so the state never holds a null button.
        holder._state.value = holder._state.value.copy(
            joinGameState = joinGameState,
            gameButtonViewState = gameButtonViewState ?: GameButtonViewState.Hidden
        )
    }


}

/*
 * Recomputes the holder's showJoinGameError flag from each join-state and request-status pair it
 * receives, writing a fresh copy of the state.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.shared.RequestStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingObserverCollector(
    private val holder: ScoutingIntroStateHolder
) : FlowCollector<Pair<JoinGameState, RequestStatus<Unit>>> {
    override suspend fun emit(value: Pair<JoinGameState, RequestStatus<Unit>>) {
        val (joinGameState, joinGameRequest) = value
        // The error shows only when the join state is HIDDEN and the request is neither in
        // progress nor successful; any other JoinGameState always gives false.
        holder._state.value = holder._state.value.copy(
            showJoinGameError = joinGameState == JoinGameState.HIDDEN && !joinGameRequest.isProgressOrSuccess()
        )
    }
}

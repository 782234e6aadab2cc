/*
 * Reduces each full intro view state to the pair of join game state and join request status, and
 * passes that pair on to the wrapped collector.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import com.melrelio.android.shared.RequestStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMapCollector(
    private val collector: FlowCollector<Pair<JoinGameState, RequestStatus<Unit>>>
) : FlowCollector<ScoutingIntroViewState> {
    override suspend fun emit(value: ScoutingIntroViewState) {
        collector.emit(Pair(value.joinGameState, value.joinGameRequestStatus))
    }
}

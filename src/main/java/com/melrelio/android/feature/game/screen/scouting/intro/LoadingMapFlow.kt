/*
 * Exposes a view-state flow as a flow of join-state and request-status pairs. Each call to collect
 * starts a new collection of the source through its own LoadingMapCollector, so no values are
 * buffered or shared between collectors.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import com.melrelio.android.shared.RequestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMapFlow(
    private val source: Flow<ScoutingIntroViewState>
) : Flow<Pair<JoinGameState, RequestStatus<Unit>>> {
    override suspend fun collect(collector: FlowCollector<Pair<JoinGameState, RequestStatus<Unit>>>) {
        source.collect(LoadingMapCollector(collector))
    }
}

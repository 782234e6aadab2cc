/*
 * Clears the holder's join request status back to None each time a new game view state arrives, so
 * a status left from an earlier game does not carry over.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.android.shared.RequestStatus
import kotlinx.coroutines.flow.FlowCollector

internal class GameChangedCollector(
    private val holder: ScoutingIntroStateHolder
) : FlowCollector<ScoutingGameWithCardViewState> {
    /**
     * The emitted value is ignored; only its arrival triggers the reset.
     */
    override suspend fun emit(value: ScoutingGameWithCardViewState) {
        // Reset the join request status when the game changes
        holder._state.value = holder._state.value.copy(
            joinGameRequestStatus = RequestStatus.None
        )
    }
}

/*
 * Stores each current-game view state in the shared screen state and resets the fields that only
 * make sense in certain game phases.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.model.game.GameStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentGameSubscriberCollector(val holder: PenaltyStateHolder) :
    FlowCollector<CurrentGameViewState> {
    override suspend fun emit(value: CurrentGameViewState) {
        val viewState = value
        // playerMovedTarget stays true only while the status is PlayersChoosingTarget or
        // DisplayingPlayerNames; any other status clears it, and it is never set to true here.
        holder._state.value = holder._state.value.let { currentState ->
            currentState.copy(
                currentGame = viewState,
                playerMovedTarget = viewState.status in arrayOf(
                    GameStatus.PlayersChoosingTarget,
                    GameStatus.DisplayingPlayerNames,
                ) && currentState.playerMovedTarget,
                joinGameRequestStatus = if (viewState.status == GameStatus.WaitingForPlayersToJoin) {
                    // The join request status is kept only while waiting for players to join; any
                    // other status resets it to None.
                    currentState.joinGameRequestStatus
                } else {
                    RequestStatus.None
                },
            )
        }
    }
}

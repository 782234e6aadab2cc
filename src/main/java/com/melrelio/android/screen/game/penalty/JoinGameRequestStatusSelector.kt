/*
 * Picks the join request status the screen shows, based on a game status that is fixed when the
 * selector is built.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.model.GameStatus

class JoinGameRequestStatusSelector(
    private val currentGameViewState: CurrentGameViewState
) : (PenaltyViewState) -> RequestStatus<Unit> {
    override fun invoke(state: PenaltyViewState): RequestStatus<Unit> {
        // For example, while the status is WaitingForPlayersToJoin the state's
        // joinGameRequestStatus is passed through; in any other status None is returned whatever
        // the state holds.
        return when (currentGameViewState.status) {
            GameStatus.WaitingForPlayersToJoin -> state.joinGameRequestStatus
            else -> RequestStatus.None
        }
    }
}

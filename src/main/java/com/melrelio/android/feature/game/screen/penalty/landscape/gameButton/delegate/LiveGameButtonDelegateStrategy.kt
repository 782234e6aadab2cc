/*
 * Stateless singleton strategy: the waiting end time passes through unchanged, and only spectators
 * get a state, a wait-for-next-game countdown tied to the current game.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.delegate

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.domain.model.game.score.PlayerStatus
import java.time.LocalDateTime

object LiveGameButtonDelegateStrategy : GameButtonDelegateStrategy {

    /**
     * Returns the input unchanged, so waiting ends exactly at the given time; the result is never
     * null here.
     */
    override fun waitingForPlayersEndsAt(time: LocalDateTime): LocalDateTime = time

    /**
     * Non-spectators get null, so the caller must choose another state; spectators count down to
     * gameEndsAt, with gameDuration as the full span.
     */
    override fun stateSpectator(
        playerStatus: PlayerStatus,
        currentGame: CurrentGameViewState.Active
    ): GameButtonViewState?  = if(playerStatus.isSpectator()) GameButtonViewState.WaitingForNextGame(
        endsAt = currentGame.gameEndsAt,
        initialDuration = currentGame.gameDuration,
    ) else null
}

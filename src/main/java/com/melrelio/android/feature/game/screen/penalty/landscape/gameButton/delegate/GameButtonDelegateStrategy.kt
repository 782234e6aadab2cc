/*
 * Defines two decisions a game-button strategy makes: when the waiting-for-players phase ends, and
 * which button state a spectator sees.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.delegate

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.domain.model.game.score.PlayerStatus
import java.time.LocalDateTime

interface GameButtonDelegateStrategy {

    /**
     * Maps the given time to when waiting ends; a null result is allowed.
     */
    fun waitingForPlayersEndsAt(time: LocalDateTime): LocalDateTime?

    fun stateSpectator(playerStatus: PlayerStatus, currentGame: CurrentGameViewState.Active): GameButtonViewState?

}

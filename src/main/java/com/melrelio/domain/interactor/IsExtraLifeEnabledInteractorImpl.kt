/*
 * Allows an extra life only for a player eliminated in the current round, within rounds 1 to 8,
 * while the game is still running.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

class IsExtraLifeEnabledInteractorImpl : IsExtraLifeEnabledInteractor {
    override fun isEnabled(
        gameStatus: GameStatus,
        roundNumber: GameRound.RoundNumber?,
        playerStatus: PlayerStatus,
        userLivesNumber: Int
    ): Boolean {
        // Any single failing condition gives false. For example, round 3 with the player
        // eliminated in round 3, 2 lives left and no extra life used gives true. The same case in
        // round 9, or with 0 lives, gives false.
        return !(roundNumber == null ||
                gameStatus == GameStatus.GameFinishedLeaderboards ||
                gameStatus == GameStatus.GameFailed ||
                roundNumber.value !in EXTRA_LIVE_ROUND_RANGE ||
                playerStatus !is PlayerStatus.Eliminated ||
                playerStatus.round != roundNumber ||
                userLivesNumber == 0 ||
                playerStatus.usedExtraLifeInRound != null
                )
    }
}

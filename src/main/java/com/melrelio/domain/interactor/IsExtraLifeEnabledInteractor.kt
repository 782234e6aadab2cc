/*
 * Decides whether a player may use an extra life, from the game status, round, player status and
 * remaining lives.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

interface IsExtraLifeEnabledInteractor {
    fun isEnabled(gameStatus: GameStatus, roundNumber: GameRound.RoundNumber?, playerStatus: PlayerStatus, userLivesNumber: Int): Boolean
}

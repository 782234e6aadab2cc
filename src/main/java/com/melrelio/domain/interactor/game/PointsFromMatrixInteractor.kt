/*
 * Looks up the penalty points model for a given round number.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.model.PenaltyPointsModel
import com.melrelio.domain.model.game.GameRound

interface PointsFromMatrixInteractor {
    suspend fun getPoints(roundNumber: GameRound.RoundNumber): PenaltyPointsModel
}

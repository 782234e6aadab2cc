/*
 * Gives penalty points per round directly, with no Either, so it reports no AppError.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.model.PenaltyPointsModel
import com.melrelio.domain.model.game.GameRound

interface PenaltyPointsLocalDataSource {

    suspend fun getPoints(
        roundNumber: GameRound.RoundNumber
    ): PenaltyPointsModel
}

/*
 * Declares one suspend lookup of penalty points for a round, which returns the model directly and
 * not inside an Either.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.PenaltyPointsModel

interface PenaltyPointsDataSource {
    suspend fun getPoints(roundNumber: GameRound.RoundNumber): PenaltyPointsModel
}

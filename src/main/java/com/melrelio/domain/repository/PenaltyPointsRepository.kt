/*
 * Declares suspending penalty-point lookups: one round's points by round number, or the full list.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.PenaltyPointsModel
import com.melrelio.domain.model.PenaltyPointsModelList

interface PenaltyPointsRepository {

    suspend fun getPoints(round: GameRound.RoundNumber): PenaltyPointsModel

    suspend fun getPoints(): PenaltyPointsModelList

}

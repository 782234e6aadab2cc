/*
 * Contract for the local store of user targets and final targets, each addressed by game id and
 * round number; saves suspend, and reads are either a Flow or, for final targets, also a one-off
 * call.
 */
package com.melrelio.domain.dataSource.localDataSource

import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameRound.RoundNumber
import kotlinx.coroutines.flow.Flow

interface GameTargetLocalDataSource {
    suspend fun saveUserTarget(target: UserTargetModel)
    fun userTargetFlow(gameId: Long, roundNumber: RoundNumber): Flow<UserTargetModel?>
    suspend fun saveFinalTarget(target: FinalTargetModel)
    fun finalTargetFlow(gameId: Long, roundNumber: RoundNumber): Flow<FinalTargetModel?>
    suspend fun finalTarget(gameId: Long, roundNumber: RoundNumber): FinalTargetModel?
    fun latestFinalTargetFlow(gameId: Long): Flow<FinalTargetModel?>
    fun latestUserTargetFlow(gameId: Long): Flow<UserTargetModel?>
}

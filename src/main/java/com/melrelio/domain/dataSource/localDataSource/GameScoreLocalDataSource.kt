/*
 * Contract for the local game score store: scores are inserted, read by game id once or as a Flow,
 * and carry a flag for whether the game end was shown.
 */
package com.melrelio.domain.dataSource.localDataSource

import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.GameScoreModel
import kotlinx.coroutines.flow.Flow

interface GameScoreLocalDataSource {
    suspend fun insert(score: GameScoreModel)
    suspend fun gameScore(gameId: Long): GameScoreModel?
    fun gameScoreFlow(gameId: Long): Flow<GameScoreModel?>
    /**
     * Maps a Long id to the set of ability types active there, as a Flow.
     */
    fun userGamesWithActiveAbilities(): Flow<Map<Long, Set<GameAbilityType>>>
    suspend fun updateGameEndWasShown(gameId: Long, wasShown: Boolean)
}

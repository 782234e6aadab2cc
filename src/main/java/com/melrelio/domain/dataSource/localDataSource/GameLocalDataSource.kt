/*
 * Contract for local game storage: a game is saved together with an optional current and new
 * score, read by id once or as a Flow, listed as identifiers, and deleted in batches by id.
 */
package com.melrelio.domain.dataSource.localDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.GameIdentifiers
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.score.GameScoreModel
import kotlinx.coroutines.flow.Flow

interface GameLocalDataSource {

    /** Saves game. */
    suspend fun saveGame(
        game: GameModel,
        currentScore: GameScoreModel?,
        newScore: GameScoreModel?,
    ): Either<AppError, Unit>

    /**
     * game is a one-off suspending read, while gameFlow gives a Flow for the same kind of lookup
     * by id.
     */
    suspend fun game(id: Long): GameModel?
    fun gameFlow(gameId: Long): Flow<GameModel?>

    /** Gets all games. */
    suspend fun games(): List<GameIdentifiers>

    /** Delete games with id-s */
    suspend fun deleteGames(ids: List<Long>)
}

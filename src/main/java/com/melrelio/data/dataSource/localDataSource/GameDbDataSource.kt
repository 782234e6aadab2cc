/*
 * Stores games, with their abilities and scores, in SQLDelight tables and reads them back as
 * domain models. Writes run on the IO dispatcher, and a save is one transaction whose commit or
 * rollback becomes the returned Either. Reads join each game row with its ability rows through the
 * combined mapper, either once or as a Flow that updates with both tables.
 */
package com.melrelio.data.dataSource.localDataSource

import com.melrelio.data.GameAbilityQueries
import com.melrelio.data.GameQueries
import com.melrelio.data.GameScoreQueries
import com.melrelio.data.entity.mapper.game.GameDbReverseMapper
import com.melrelio.data.entity.mapper.game.GameIdentifierDbMapper
import com.melrelio.data.entity.mapper.game.abilities.GameAbilityDbMapper
import com.melrelio.data.entity.mapper.game.abilities.GameWithAbilitiesDbMapper
import com.melrelio.data.entity.mapper.game.score.GameScoreDbMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.model.game.GameIdentifiers
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.score.GameScoreModel
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class GameDbDataSource(
    private val gameQueries: GameQueries,
    private val gameScoreQueries: GameScoreQueries,
    private val gameAbilityQueries: GameAbilityQueries,
    private val gameDbReverseMapper: GameDbReverseMapper,
    private val gameWithAbilitiesDbMapper: GameWithAbilitiesDbMapper,
    private val scoreDbMapper: GameScoreDbMapper,
    private val gameAbilityDbMapper: GameAbilityDbMapper,
    private val gameIdentifiersDbMapper: GameIdentifierDbMapper
) : GameLocalDataSource {

    override suspend fun saveGame(
        game: GameModel,
        currentScore: GameScoreModel?,
        newScore: GameScoreModel?
    ): Either<AppError, Unit> = withContext(Dispatchers.IO){
        // The suspension is resumed by whichever of the afterCommit or afterRollback hooks runs
        // once the transaction ends, so callers get Value(Unit) on commit and a TransactionError
        // on rollback.
        suspendCoroutine<Either<AppError, Unit>> {
            // The game row, its abilities and the score all go in one transaction. A score that is
            // written keeps currentScore's gameEndWasShown: a newScore with true while
            // currentScore is null is stored with false.
            gameQueries.transaction {
                afterRollback {
                    val either: Either<AppError, Unit> = Either.Error(
                        AppError.DatabaseError.TransactionError()
                    )
                    it.resume(either)
                }
                afterCommit {
                    val either: Either<AppError, Unit> = Either.Value(Unit)
                    it.resume(either)
                }
                // The game row is inserted first, then one ability row for each value in the
                // game's abilities map.
                gameQueries.insert(gameDbReverseMapper.mapReverse(game))
                game.abilities.values.forEach {
                    gameAbilityQueries.insert(gameAbilityDbMapper.mapReverse(it))
                }
                // Don't save the same element twice.
                if (newScore != null && currentScore != newScore) {
                    // Don't allow the update of this field
                    scoreDbMapper.mapReverse(
                        newScore.copy(
                            gameEndWasShown = currentScore?.gameEndWasShown ?: false
                        )
                    ).let(gameScoreQueries::insert)
                }
            }
        }
    }

    /**
     * Removes all listed ids in a single delete call on the IO dispatcher.
     */
    override suspend fun deleteGames(gameIds: List<Long>) = withContext(Dispatchers.IO) {
        gameQueries.delete(gameIds)
    }

    override suspend fun game(gameId: Long): GameModel? = withContext(Dispatchers.IO){
        // With no game row this returns null at once, and the ability query is skipped.
        val game = gameQueries.getByGameId(gameId).executeAsOneOrNull() ?: return@withContext null
        val gameAbilities = gameAbilityQueries.getByGameId(gameId).executeAsList()
        gameWithAbilitiesDbMapper.map(game to gameAbilities)
    }

    /**
     * combine emits again whenever either query re-emits. It emits null while the game row is
     * absent, even if ability rows for that id still exist.
     */
    override fun gameFlow(gameId: Long): Flow<GameModel?> {
        return combine(
            gameQueries.getByGameId(gameId).asFlow().mapToOneOrNull(Dispatchers.IO),
            gameAbilityQueries.getByGameId(gameId).asFlow().mapToList(Dispatchers.IO)
        ){ gameEntity, gameAbilities ->
            if (gameEntity == null) return@combine null
            gameWithAbilitiesDbMapper.map(
                gameEntity to gameAbilities
            )
        }
    }

    /**
     * Only the query runs on IO. Mapping rows to GameIdentifiers happens on the caller's
     * dispatcher after withContext returns.
     */
    override suspend fun games(): List<GameIdentifiers> {
        return withContext(Dispatchers.IO){
            gameQueries.getAllGamesIdentifiers().executeAsList()
        }.map(gameIdentifiersDbMapper::map)
    }
}

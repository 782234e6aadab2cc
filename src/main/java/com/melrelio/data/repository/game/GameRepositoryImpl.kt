/*
 * Game repository that passes server calls to a game data source and mirrors their results into
 * the local database. Joining writes the game locally only after the server accepts it. Sending a
 * target stores the user's target first, then on success adds points and saves the final target.
 * On a player-not-active error it clears all local score and target data. Database work runs on
 * the IO dispatcher.
 */
package com.melrelio.data.repository.game

import com.melrelio.MelreLioDatabase
import com.melrelio.data.dataSource.contract.game.GameDataSource
import com.melrelio.data.entity.mapper.FinalTargetDbMapper
import com.melrelio.data.entity.mapper.UserTargetDbMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.domain.values.NormalizedCoordinates
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class GameRepositoryImpl(
    private val gameDataSource: GameDataSource,
    private val userTargetDbMapper: UserTargetDbMapper,
    private val finalTargetDbMapper: FinalTargetDbMapper,
    private val database: MelreLioDatabase
) : GameRepository {

    override fun activeSubscriberCount(venueCode: String): Flow<Either<AppError, Int>> =
        gameDataSource.activeSubscriberCount(venueCode)

    override suspend fun displayNameOnLED(
        gameId: Long,
        coordinates: NormalizedCoordinates
    ): Either<AppError, Unit> =
        gameDataSource.displayNameOnLED(gameId, coordinates)

    /**
     * The server result is returned unchanged, and the local join row is written only for a Value,
     * so a failed join leaves the database untouched.
     */
    override suspend fun joinGame(gameId: Long): Either<AppError, Unit> {
        val result = gameDataSource.joinGame(gameId)
        when (result) {
            is Either.Error -> Unit
            is Either.Value -> withContext(Dispatchers.IO) {
                database.gameScoreQueries.joinGame(gameId)
            }
        }
        return result
    }

    override fun sendTargetCoordinatesAsync(
        gameId: Long,
        round: GameRound.RoundNumber,
        coordinatesModel: NormalizedCoordinates,
        skillGameRadiusX: Double
    ): Deferred<Either<AppError, FinalTargetModel>> {
        // The work runs in GlobalScope, so it is not tied to the caller's lifetime and keeps going
        // if the caller stops awaiting the returned Deferred.
        return GlobalScope.async(Dispatchers.Default) {
            val userTarget = UserTargetModel(
                gameId,
                round,
                coordinatesModel,
                skillGameRadiusX
            )
            // The user's target is inserted before the network call, so it stays stored even when
            // sending fails.
            withContext(Dispatchers.IO) {
                database.userTargetQueries.insert(
                    userTargetDbMapper.mapReverse(userTarget)
                )
            }
            val result = gameDataSource.sendChosenTarget(userTarget)
            when (result) {
                is Either.Error -> {
                    // The server no longer knows this player in the game, so local game data is stale
                    if (result.error is AppError.ApiError.ForbiddenError.PlayerNotActiveInGame) {
                        deleteLocalPlayerData()
                    }
                }
                is Either.Value -> {
                    withContext(Dispatchers.IO) {
                        // Points and the final target are written in one transaction, so an
                        // exception in either write rolls back both and the score cannot drift
                        // from the stored targets.
                        database.transaction {
                            database.gameScoreQueries.incrementPoints(result.value.points)
                            database.finalTargetQueries.insert(
                                finalTargetDbMapper.mapReverse(
                                    result.value
                                )
                            )
                        }
                    }
                }
            }
            return@async result
        }
    }

    /**
     * Score, user targets and final targets are cleared in one transaction, so no table is left
     * holding data from a game the server says the player is no longer in.
     */
    private suspend fun deleteLocalPlayerData() {
        withContext(Dispatchers.IO) {
            database.transaction {
                database.gameScoreQueries.delete()
                database.userTargetQueries.delete()
                database.finalTargetQueries.delete()
            }
        }
    }
}

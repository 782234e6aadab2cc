/*
 * Handles target submission, LED name display and venue subscriber counts across API, realtime and
 * local sources. Two methods pass straight through to a single source. Target submission builds
 * one model, stores it locally, posts it, and on success stores the server's final target. When
 * the server reports the player as no longer active in the game, it fetches the game score and
 * saves it locally before returning the original result.
 */
package com.melrelio.domain.repository.game

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GameRepositoryImpl(
    private val gameApiDataSource: GameApiDataSource,
    private val venueRealtimeDataSource: VenueRealtimeDataSource,
    private val gameTargetLocalDataSource: GameTargetLocalDataSource,
    private val gameScoreLocalDataSource: GameScoreLocalDataSource,
    private val gameScoreApiDataSource: GameScoreApiDataSource,
) : GameRepository {

    /**
     * Passes the realtime flow through untouched, including its nullable count and its errors.
     */
    override fun activeSubscriberCount(venueCode: String): Flow<Either<AppError, Int?>> =
        venueRealtimeDataSource.activeSubscriberCount(venueCode)

    override suspend fun displayNameOnLED(
        gameId: Long,
        coordinates: NormalizedCoordinates
    ): Either<AppError, Unit> =
        gameApiDataSource.displayNameOnLED(gameId, coordinates)

    /**
     * GlobalScope.async runs the work on Dispatchers.Default and does not make it a child of the
     * caller's job, so the caller gets the result only by awaiting the Deferred.
     */
    override fun sendTargetCoordinatesAsync(
        gameId: Long,
        round: GameRound.RoundNumber,
        coordinatesModel: NormalizedCoordinates,
        skillGameRadiusX: Double
    ): Deferred<Either<AppError, FinalTargetModel>> = GlobalScope.async {
        // One model feeds both the local save and the API call, so both see the same round,
        // coordinates and radius.
        val userTargetModel = UserTargetModel(
            gameId = gameId,
            roundNumber = round,
            coordinates = coordinatesModel,
            skillGameRadiusX = NormalizedValue(skillGameRadiusX),
        )

        // The chosen target is stored before the network call, so it stays in local storage
        // whatever the API answers.
        gameTargetLocalDataSource.saveUserTarget(userTargetModel)

        val either = gameApiDataSource.sendChosenTarget(userTargetModel)

        when (either) {
            is Either.Value -> {
                gameTargetLocalDataSource.saveFinalTarget(either.value)
            }

            is Either.Error -> {
                // Only PlayerNotActiveInGame triggers extra work; every other error is returned
                // without side effects.
                when (either.error) {
                    // The player is no longer active: fetch the score and store it locally
                    is AppError.ApiError.ForbiddenError.PlayerNotActiveInGame -> {
                        // A failed score fetch is ignored and does not replace the original error.
                        when (val scoreEither = gameScoreApiDataSource.score(gameId)) {
                            is Either.Error -> Unit
                            is Either.Value -> {
                                // A null score means nothing is inserted.
                                scoreEither.value?.let {
                                    // The insert switches to the IO dispatcher, while the rest of
                                    // the coroutine stays on the default one.
                                    withContext(Dispatchers.IO) {
                                        gameScoreLocalDataSource.insert(it)
                                    }
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }

        // The original API result is always returned, whatever happened with the final target or
        // the score.
        either
    }
}

/*
 * Runs game actions against the server and keeps a local game score store in step with them. Each
 * method wraps its call in apiCallDispatcher.performHttp, which yields an Either. An Either.Error
 * is returned unchanged, and an Either.Value is mapped to a domain model. Three methods also write
 * through gameScoreQueries on Dispatchers.IO. The ability purchase and game join write only after
 * a successful response. The extra life is written before the request and rolled back on error.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.GameScoreQueries
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.game.abilities.AbilityPurchaseRequestEntity
import com.melrelio.data.entity.mapper.UserMapper
import com.melrelio.data.entity.mapper.game.coordinates.CoordinatesApiMapper
import com.melrelio.data.entity.mapper.game.target.FinalTargetApiMapper
import com.melrelio.data.entity.mapper.game.target.UserTargetApiMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.values.NormalizedCoordinates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameHttpDataSource(
    private val api: MelreLioApi,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val userMapper: UserMapper,
    private val gameScoreQueries: GameScoreQueries,
    private val coordinatesMapper: CoordinatesApiMapper,
    private val userTargetMapper: UserTargetApiMapper,
    private val finalTargetMapper: FinalTargetApiMapper
) : GameApiDataSource {

    override suspend fun purchaseAbility(gameId: Long, abilityId: Long): Either<AppError, UserModel> {
        val result: Either<AppError, UserModel> = when (val response = apiCallDispatcher.performHttp {
            api.postPurchaseAbility(gameId, AbilityPurchaseRequestEntity(abilityId))
        }) {
            is Either.Error -> response
            is Either.Value -> Either.Value(userMapper.map(response.value))
        }

        // The ability is activated locally only after the server confirms the purchase, so a
        // failed purchase leaves the local store unchanged.
        if (result is Either.Value) {
            withContext(Dispatchers.IO) {
                gameScoreQueries.activateAbility(gameId, abilityId)
            }
        }
        return result
    }

    override suspend fun useExtraLife(
        gameId: Long,
        roundNumber: GameRound.RoundNumber,
        eliminationReason: EliminationReason
    ): Either<AppError, UserModel> {
        // The extra life is marked locally first and reverted if the request fails
        withContext(Dispatchers.IO) {
            gameScoreQueries.useExtraLifeInRound(
                roundNumber = roundNumber,
                gameId = gameId
            )
        }

        // The local extra-life write has already happened at this point, so a failed request must
        // not return before the revert below runs.
        val result: Either<AppError, UserModel> = when (val response = apiCallDispatcher.performHttp {
            api.useExtraLive(gameId)
        }) {
            is Either.Error -> response
            is Either.Value -> Either.Value(userMapper.map(response.value))
        }

        return when (result) {
            is Either.Error -> {
                withContext(Dispatchers.IO) {
                    // This is the only place eliminationReason is used, and it is passed to the
                    // revert together with the round and game. The original Either.Error is still
                    // returned after the rollback, so callers see the server failure.
                    gameScoreQueries.revertUseExtraLifeInRound(
                        roundNumber = roundNumber,
                        eliminationReason = eliminationReason,
                        gameId = gameId
                    )
                }
                result
            }
            is Either.Value -> result
        }
    }

    override suspend fun displayNameOnLED(gameId: Long, coordinatesModel: NormalizedCoordinates): Either<AppError, Unit> {
        // The normalized coordinates are converted to the API entity, and the dispatcher's
        // Either<AppError, Unit> is returned as is.
        return apiCallDispatcher.performHttp {
            api.postNameOnLED(gameId, coordinatesMapper.map(coordinatesModel)) // Wysłanie współrzędnych
        }
    }

    override suspend fun joinGame(gameId: Long): Either<AppError, Unit> {
        return when (val result = apiCallDispatcher.performHttp { api.postJoinGame(gameId) }) {
            is Either.Error -> result
            is Either.Value -> {
                val game = result.value
                withContext(Dispatchers.IO) {
                    // The local join uses the id from the server's response rather than the gameId
                    // argument. The response body is then dropped and Unit is returned.
                    gameScoreQueries.joinGame(gameId = game.id)
                }
                Either.Value(Unit)
            }
        }
    }

    override suspend fun sendChosenTarget(targetModel: UserTargetModel): Either<AppError, FinalTargetModel> {
        return when (val result = apiCallDispatcher.performHttp {
            api.postTarget(targetModel.gameId, userTargetMapper.map(targetModel))
        }) {
            is Either.Error -> result
            is Either.Value -> Either.Value(
                finalTargetMapper.map(result.value).invoke(targetModel.gameId, targetModel.roundNumber)
            )
        }
    }
}

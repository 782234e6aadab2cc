/*
 * Spends an extra life for a game through the server, maps the returned user into the domain
 * model, and on success records the use for the given round in the local database. A failed call
 * is passed back unchanged and leaves the local database untouched.
 */
package com.melrelio.data.interactor

import com.melrelio.MelreLioDatabase
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.UserMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.ExtraLifeInteractor
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExtraLifeInteractorImpl(
    private val api: MelreLioApi,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val userMapper: UserMapper,
    private val database: MelreLioDatabase,
) : ExtraLifeInteractor {
    override suspend fun useExtraLife(
        gameId: Long,
        roundNumber: GameRound.RoundNumber
    ): Either<AppError, UserModel> {
        // The error branch is returned as it is, since it already has the needed type; only a
        // successful server user is mapped.
        val result: Either<AppError, UserModel> =
            when (val response = apiCallDispatcher.performHttp { api.useExtraLive(gameId) }) {
                is Either.Error -> response
                is Either.Value -> Either.Value(userMapper.map(response.value))
            }
        // The round is only marked locally once the server accepted the extra life.
        when (result) {
            is Either.Error -> Unit
            is Either.Value -> withContext(Dispatchers.IO) {
                // The local write runs on the IO dispatcher, and its own return value is not used.
                database.gameScoreQueries.useExtraLifeInRound(roundNumber)
            }
        }
        // The caller gets the server-based result, whether it is the mapped user or the error.
        return result
    }
}

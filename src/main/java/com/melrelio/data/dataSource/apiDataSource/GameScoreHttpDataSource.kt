/*
 * Loads a game's score from the API and combines it with the locally stored row for the same game.
 * The request runs through apiCallDispatcher.performHttp, and the database is read on the IO
 * dispatcher only after a successful call. A GamePlayerDataNotFoundError becomes a null score,
 * while other errors pass through.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.MelreLioDatabase
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.game.score.GameScoreApiMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameScoreHttpDataSource(
    private val database: MelreLioDatabase,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val api: MelreLioApi,
    private val scoreMapper: GameScoreApiMapper,
) : GameScoreApiDataSource {
    /**
     * A null value inside Either.Value comes only from the GamePlayerDataNotFoundError branch
     * below.
     */
    override suspend fun score(gameId: Long): Either<AppError, GameScoreModel?> {
        val synced: Either<AppError, GameScoreModel> =
            when (val response = apiCallDispatcher.performHttp { api.score(gameId) }) {
                is Either.Error -> response
                is Either.Value -> {
                    // executeAsOneOrNull yields null when no row exists for gameId, so the mapper
                    // is handed a possibly missing local score.
                    val local =
                        withContext(Dispatchers.IO) { database.gameScoreQueries.get(gameId).executeAsOneOrNull() }
                    // map returns a function, which is then applied to gameId and the local row.
                    Either.Value(scoreMapper.map(response.value)(gameId, local))
                }
            }
        // Only successful syncs are logged; errors go unlogged here.
        when (synced) {
            is Either.Error -> Unit
            is Either.Value -> Logger.instance.i("Synced score ${synced.value}", null)
        }
        return when (synced) {
            // Missing player data means there is no score yet rather than a failure
            is Either.Error -> when (val error = synced.error) {
                is AppError.ApiError.RecordNotFoundError.GamePlayerDataNotFoundError -> Either.Value(null)
                else -> Either.Error(error)
            }
            is Either.Value -> Either.Value(synced.value)
        }
    }
}

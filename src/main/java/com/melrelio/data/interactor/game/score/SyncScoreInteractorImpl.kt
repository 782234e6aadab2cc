/*
 * Fetches a game's score from the remote API, saves each successful result to the local database
 * and returns it wrapped in Either. The venue-based overload finds the venue's current game and
 * hands its id to the game-id overload, so both share one fetch, save and error path.
 */
package com.melrelio.data.interactor.game.score

import com.melrelio.MelreLioDatabase
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.GameScoreApiMapper
import com.melrelio.data.entity.mapper.GameScoreDbMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.interactor.VenueInteractor
import com.melrelio.domain.interactor.game.score.SyncScoreInteractor
import com.melrelio.domain.model.GameScoreModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncScoreInteractorImpl(
	private val database: MelreLioDatabase,
	private val venueInteractor: VenueInteractor,
	private val apiCallDispatcher: ApiCallDispatcher,
	private val api: MelreLioApi,
	private val scoreMapper: GameScoreApiMapper,
	private val scoreDbMapper: GameScoreDbMapper,
) : SyncScoreInteractor {
	override suspend fun sync(venueName: String, venueId: Long): Either<AppError, GameScoreModel?> {
		// Venue lookup errors pass through unchanged; a missing venue or no current game gives a
		// null score without a network call.
		when (val getResponse = venueInteractor.get(venueName, venueId)) {
			is Either.Error -> return getResponse
			is Either.Value -> {
				val currentGame = getResponse.value?.currentGame
				return if (null == currentGame) Either.Value(null) else sync(currentGame.id)
			}
		}
	}

	override suspend fun sync(gameId: Long): Either<AppError, GameScoreModel?> {
		// The mapper yields a function still needing the game id, so the requested id is attached
		// here.
		val remoteScoreResponse: Either<AppError, GameScoreModel?> =
			when (val response = apiCallDispatcher.performHttp { api.score(gameId) }) {
				is Either.Error -> Either.Error(response.error)
				is Either.Value -> Either.Value(scoreMapper.map(response.value).invoke(gameId))
			}
		if (remoteScoreResponse is Either.Value) {
			val remoteScore = remoteScoreResponse.value
			Logger.instance.i("Synced score $remoteScore")
			// The blocking insert runs on the IO dispatcher, and only after a successful fetch, so
			// failed fetches leave stored scores untouched.
			withContext(Dispatchers.IO) {
				database.gameScoreQueries.insert(scoreDbMapper.mapReverse(remoteScore))
			}
		}

		//A missing game player record is reported as no score rather than as an error.
		return when (remoteScoreResponse) {
			is Either.Error -> {
				if (remoteScoreResponse.error is AppError.ApiError.RecordNotFoundError.GamePlayerDataNotFoundError) Either.Value(
					null
				)
				else remoteScoreResponse
			}
			is Either.Value -> Either.Value(remoteScoreResponse.value)
		}
	}
}

/*
 * Pairs a realtime stream of a room's upcoming games with card details fetched from the API. Each
 * realtime emission makes one request for all listed card ids, passing a single instance-wide map.
 * Errors from either source pass through unchanged.
 */
package com.melrelio.domain.interactor.game.scouting

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.ScoutingRealtimeDataSource
import com.melrelio.domain.model.game.scouting.ScoutingGameWithCardModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ScoutingUpcomingGamesWithCardInteractorImpl(
    val scoutingRealtimeDataSource: ScoutingRealtimeDataSource,
    val scoutingApiDataSource: ScoutingApiDataSource
) : ScoutingUpcomingGamesWithCardInteractor {
    /**
     * One map keyed by card id, kept for this instance's lifetime and given to every card request,
     * whatever the room.
     */
    val memoryCache = MutableStateFlow<Map<Long, ScoutingCardModel>>(emptyMap())
    override fun gamesWithCardFlow(roomId: Long): Flow<Either<AppError, List<ScoutingGameWithCardModel>>> {
        return scoutingRealtimeDataSource.upcomingGamesFlow(roomId)
            .map {
                when (it) {
                    is Either.Error -> it
                    is Either.Value -> {
                        // Cards of all games are fetched in one call, backed by the in-memory cache
                        val cardIds = it.value.map { it.cardId }
                        // Runs on every realtime emission; an empty game list still makes this
                        // call with an empty id list.
                        val result = scoutingApiDataSource.multipleCards(cardIds, memoryCache)
                        when(result){
                            is Either.Error -> result
                            is Either.Value -> {
                                val cards = result.value
                                Either.Value(it.value.map {
                                    ScoutingGameWithCardModel(
                                        game = it,
                                        card = cards.getValue(it.cardId)
                                    )
                                })
                            }
                        }
                    }
                }
            }.flowOn(Dispatchers.Default)
    }
}

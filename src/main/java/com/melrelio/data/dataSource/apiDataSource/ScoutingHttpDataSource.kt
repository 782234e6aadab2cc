/*
 * Fetches scouting cards and paged room lists over HTTP. Each call runs through
 * apiCallDispatcher.performHttp, so a failure comes back as an Either.Error instead of a raw API
 * response, and successful responses become domain models through the two mappers. card and rooms
 * map only the Value branch. multipleCards maps inside the dispatched block, so a whole batch
 * yields one Either.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.game.scouting.ScoutingRoomListMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource
import com.melrelio.domain.model.game.scouting.ScoutingRoomListModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class ScoutingHttpDataSource(
    private val api: MelreLioApi,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val cardMapper: ScoutingCardMapper,
    private val scoutingRoomListMapper: ScoutingRoomListMapper
) : ScoutingApiDataSource {

    /**
     * An Error from the dispatcher is returned unchanged; cardMapper runs only on a Value.
     */
    override suspend fun card(
        cardId: Long
    ): Either<AppError, ScoutingCardModel> =
        when (val result = apiCallDispatcher
            .performHttp {
                api.getCard(cardId)
            }) {
            is Either.Error -> result
            is Either.Value -> Either.Value(cardMapper.map(result.value))
        }

    /**
     * Fetching and mapping share one performHttp block, so a single failing getCard makes the
     * whole result an Error. The fetches run one after another. Duplicate ids collapse into one
     * key. For example, ids [1, 2] with card 1 cached call getCard(2) only. A null memoryCache
     * means every id is fetched and nothing is stored.
     */
    override suspend fun multipleCards(
        cardIds: Collection<Long>,
        memoryCache: MutableStateFlow<Map<Long, ScoutingCardModel>>?
    ): Either<AppError, Map<Long, ScoutingCardModel>> =
        apiCallDispatcher.performHttp {
            // Cached cards are reused; missing ones are fetched and added to the cache.
            cardIds.associateWith { cardId ->
                memoryCache?.value?.get(cardId)
                    ?: cardMapper.map(api.getCard(cardId))
                        .also { newCard ->
                            memoryCache?.let { it.value = it.value + (newCard.id to newCard) }
                        }
            }
        }

    /**
     * Same unwrap pattern as card: errors pass through, and values go through
     * scoutingRoomListMapper.
     */
    override suspend fun rooms(
        page: Int, pageSize: Int
    ): Either<AppError, ScoutingRoomListModel> =
        when (val response = apiCallDispatcher
            .performHttp {
                // page and pageSize reach the API unchanged.
                api.getScoutingRooms(page = page, pageSize = pageSize)
            }) {
            is Either.Error -> response
            is Either.Value -> Either.Value(scoutingRoomListMapper.map(response.value))
        }

}

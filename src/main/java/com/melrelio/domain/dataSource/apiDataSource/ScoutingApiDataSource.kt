/*
 * Declares suspending reads of scouting rooms by page and of scouting cards, singly or many at
 * once, returning Either with AppError on failure.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.scouting.ScoutingRoomListModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel
import kotlinx.coroutines.flow.MutableStateFlow

interface ScoutingApiDataSource {

    suspend fun rooms(
        page: Int,
        pageSize: Int,
    ): Either<AppError, ScoutingRoomListModel>

    suspend fun card(
        id: Long,
    ): Either<AppError, ScoutingCardModel>

    /**
     * Results are keyed by card id; cardsState is optional and may be null.
     */
    suspend fun multipleCards(
        ids: Collection<Long>,
        cardsState: MutableStateFlow<Map<Long, ScoutingCardModel>>?,
    ): Either<AppError, Map<Long, ScoutingCardModel>>
}

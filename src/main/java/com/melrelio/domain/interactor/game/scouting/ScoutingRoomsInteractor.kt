/*
 * Contract for loading one page of scouting rooms, returning either an AppError or a
 * ScoutingRoomListModel.
 */
package com.melrelio.domain.interactor.game.scouting

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.scouting.ScoutingRoomListModel

interface ScoutingRoomsInteractor {
    suspend fun getRooms(page:Int,size:Int): Either<AppError, ScoutingRoomListModel>
}

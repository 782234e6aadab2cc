/*
 * Room loading handed straight to the scouting API data source.
 */
package com.melrelio.domain.interactor.game.scouting

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource
import com.melrelio.domain.model.game.scouting.ScoutingRoomListModel

class ScoutingRoomsInteractorImpl(val scoutingApiDataSource: ScoutingApiDataSource) : ScoutingRoomsInteractor {
    /**
     * Page and size are not checked here, so any limits on them are the data source's; its Either
     * comes back untouched.
     */
    override suspend fun getRooms(page: Int, size: Int): Either<AppError, ScoutingRoomListModel> {
        return scoutingApiDataSource.rooms(page,size)
    }
}

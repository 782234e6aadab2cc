package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UpcomingScoutingGameModel
import kotlinx.coroutines.flow.Flow

interface ScoutingRealtimeDataSource {
    /**
     * The upcoming games of a scouting room, earliest first.
     */
    fun upcomingGamesFlow(roomId: Long): Flow<Either<AppError, List<UpcomingScoutingGameModel>>>
}

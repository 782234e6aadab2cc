package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UpcomingScoutingGameModel
import kotlinx.coroutines.flow.Flow

interface ScoutingRealtimeDataSource {
    /**
     * The emission, the list and each game in it may all be null.
     */
    fun upcomingGamesFlow(userId: Long): Flow<Either<AppError?, List<UpcomingScoutingGameModel?>?>?>
}

package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

interface LeaderboardApiDataSource {


    /**
     * eventId is nullable, so a page can be requested for every event at once.
     */
    suspend fun leaderboardPage(
        page: Int,
        eventId: Long?,
        timeFrame: LeaderboardTimeFrameModel,
        pageSize: Int,
    ): Either<AppError, LeaderboardModel>
}

package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

interface LeaderboardRepository {

    /**
     * eventId may be null (every event) and is forwarded as is.
     */
    suspend fun leaderboardPage(
        page: Int,
        eventId: Long?,
        pageSize: Int,
        timeFrame: LeaderboardTimeFrameModel,
    ): Either<AppError, LeaderboardModel>
}

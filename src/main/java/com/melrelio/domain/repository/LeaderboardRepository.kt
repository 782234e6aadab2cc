package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

interface LeaderboardRepository {

    /**
     * userId may be null and is forwarded as is.
     */
    suspend fun leaderboardPage(
        page: Int,
        userId: Long?,
        pageSize: Int,
        timeFrame: LeaderboardTimeFrameModel,
    ): Either<AppError, LeaderboardModel>
}

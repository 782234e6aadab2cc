/*
 * Declares one suspend call that fetches a leaderboard page for a time frame and page size,
 * returning an Either of AppError or LeaderboardModel.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

interface LeaderboardDataSource {
    /**
     * userId is nullable, so a page can be requested without naming a user.
     */
    suspend fun leaderboardPage(
        page: Int,
        userId: Long?,
        timeFrame: LeaderboardTimeFrameModel,
        pageSize: Int
    ): Either<AppError, LeaderboardModel>
}

/*
 * Delegates leaderboard paging to LeaderboardApiDataSource, passing a null eventId through
 * unchanged.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.LeaderboardApiDataSource
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

class LeaderboardRepositoryImpl(
    private val leaderboardApiDataSource: LeaderboardApiDataSource,
) : LeaderboardRepository {

    /**
     * Named arguments tie each value to its parameter, so the differing order in the call, with
     * pageSize last, cannot mix up page and pageSize.
     */
    override suspend fun leaderboardPage(
        page: Int,
        eventId: Long?,
        pageSize: Int,
        timeFrame: LeaderboardTimeFrameModel
    ): Either<AppError, LeaderboardModel> = leaderboardApiDataSource
        .leaderboardPage(page = page, eventId = eventId, timeFrame = timeFrame, pageSize = pageSize)
}

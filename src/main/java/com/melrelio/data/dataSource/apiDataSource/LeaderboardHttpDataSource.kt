/*
 * Loads one page of a leaderboard over HTTP and builds a domain model for the requested time
 * frame. The dispatcher wraps only the network call. An error passes through unchanged, and a
 * value is mapped outside the dispatcher.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.LeaderboardMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.LeaderboardApiDataSource
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

internal class LeaderboardHttpDataSource(
    private val api: MelreLioApi,
    private val leaderboardMapper: LeaderboardMapper,
    private val apiCallDispatcher: ApiCallDispatcher
) : LeaderboardApiDataSource {
    override suspend fun leaderboardPage(
        page: Int,
        eventId: Long?,
        timeFrame: LeaderboardTimeFrameModel,
        pageSize: Int
    ): Either<AppError, LeaderboardModel> = when (val result = apiCallDispatcher.performHttp {
        api.eventLeaderboard(page, pageSize, eventId, timeFrame.key)
    }) {
        is Either.Error -> result
        is Either.Value -> Either.Value(leaderboardMapper.map(result.value).invoke(timeFrame))
    }
}

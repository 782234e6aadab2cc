/*
 * Fetches one leaderboard page from the remote API through apiCallDispatcher.performHttp and turns
 * a successful response into a LeaderboardModel; an error result is returned unchanged and never
 * reaches the mapper.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.LeaderboardDataSource
import com.melrelio.data.entity.mapper.LeaderboardMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

class LeaderboardDataSourceApi(
    private val api: MelreLioApi,
    private val leaderboardMapper: LeaderboardMapper,
    private val apiCallDispatcher: ApiCallDispatcher
) : LeaderboardDataSource {

    override suspend fun leaderboardPage(
        page: Int,
        eventId: Long?,
        timeFrame: LeaderboardTimeFrameModel,
        pageSize: Int
    ): Either<AppError, LeaderboardModel> {
        val result = apiCallDispatcher.performHttp {
            // timeFrame is sent by its key, not its name, and the same timeFrame is later applied
            // to the mapped result, so the requested range and the model agree; a null eventId is
            // passed to the API as is.
            api.eventLeaderboard(
                page = page,
                pageSize = pageSize,
                eventId = eventId,
                range = timeFrame.key
            )
        }
        return when (result) {
            is Either.Error -> result
            // The mapper yields a function of the time frame for the fetched entity.
            is Either.Value -> Either.Value(leaderboardMapper.map(result.value)(timeFrame))
        }
    }

}

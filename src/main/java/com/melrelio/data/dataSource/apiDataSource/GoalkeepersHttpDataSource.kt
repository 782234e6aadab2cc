/*
 * Fetches one page of goalkeepers from the remote API and turns each result entry into a domain
 * model. The progress filter is converted back to its API key by the serializer's reverse mapping.
 * The whole call, including the mapping, runs inside the dispatcher, so the caller gets an Either
 * holding an error or the list.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.goalkeeper.GoalkeeperCardsProgressSerializer
import com.melrelio.data.entity.mapper.goalkeeper.GoalkeeperMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GoalkeepersApiDataSource
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardsProgress
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

internal class GoalkeepersHttpDataSource(
    private val api: MelreLioApi,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val goalkeeperMapper: GoalkeeperMapper,
    private val goalkeeperCardsProgressSerializer: GoalkeeperCardsProgressSerializer
) : GoalkeepersApiDataSource {
    override suspend fun getGoalkeepers(
        page: Int,
        pageSize: Int,
        progress: GoalkeeperCardsProgress
    ): Either<AppError, List<GoalkeeperModel>> = apiCallDispatcher.performHttp {
        api.getGoalkeepers(
            page,
            pageSize,
            goalkeeperCardsProgressSerializer.mapReverse(progress).key
        ).results.map {
            goalkeeperMapper.map(it)
        }
    }
}

/*
 * Fetches goalkeepers by forwarding page, pageSize and progress unchanged to the API data source
 * and returning its Either as is, so errors are not wrapped or retried at this level.
 */
package com.melrelio.domain.interactor.goalkeepers

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GoalkeepersApiDataSource
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardsProgress
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

class GoalkeepersInteractorImpl(
    private val goalkeepersApiDataSource: GoalkeepersApiDataSource
) : GoalkeepersInteractor {

    override suspend fun goalkeepers(
        page: Int,
        pageSize: Int,
        progress: GoalkeeperCardsProgress
    ): Either<AppError, List<GoalkeeperModel>> {
        return goalkeepersApiDataSource.getGoalkeepers(page, pageSize, progress)
    }
}

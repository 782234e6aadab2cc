/*
 * Declares a suspending paged fetch of goalkeepers filtered by cards progress, returning a list or
 * an AppError.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardsProgress
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

interface GoalkeepersApiDataSource {

    suspend fun getGoalkeepers(
        page: Int,
        pageSize: Int,
        cardsProgress: GoalkeeperCardsProgress,
    ): Either<AppError, List<GoalkeeperModel>>
}

/*
 * Declares a suspend call that fetches one page of goalkeepers for a given card progress and
 * returns either an AppError or the list.
 */
package com.melrelio.domain.interactor.goalkeepers

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardsProgress
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

interface GoalkeepersInteractor {

    suspend fun goalkeepers(
        page: Int,
        pageSize: Int,
        progress: GoalkeeperCardsProgress
    ): Either<AppError, List<GoalkeeperModel>>
}

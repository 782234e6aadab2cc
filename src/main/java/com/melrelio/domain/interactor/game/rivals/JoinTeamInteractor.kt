/*
 * Suspendable operation that joins a team within an event, yielding either an error or success.
 */
package com.melrelio.domain.interactor.game.rivals

import com.melrelio.domain.AppError
import com.melrelio.domain.Either

interface JoinTeamInteractor {

    suspend fun joinTeam(
            eventId: Long,
            teamId: Long
    ): Either<AppError, Unit>
}

/*
 * Joins a team by passing the event and team ids unchanged to the rivals API data source and
 * returning its result as is.
 */
package com.melrelio.domain.interactor.game.rivals

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.RivalsApiDataSource

class JoinTeamInteractorImpl(
        private val rivalsApiDataSource: RivalsApiDataSource
) : JoinTeamInteractor {

    override suspend fun joinTeam(eventId: Long, teamId: Long): Either<AppError, Unit> =
            rivalsApiDataSource.joinTeam(eventId, teamId)

}

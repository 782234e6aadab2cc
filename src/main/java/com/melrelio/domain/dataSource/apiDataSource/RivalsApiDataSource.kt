package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either

interface RivalsApiDataSource {

    /**
     * Takes eventId plus teamId; success carries nothing beyond Unit.
     */
    suspend fun joinTeam(
        eventId: Long,
        teamId: Long,
    ): Either<AppError, Unit>
}

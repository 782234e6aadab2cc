/*
 * Asks the server to join the given team in the given event. Success carries no data, and any
 * failure comes back as an AppError through callDispatcher.performHttp.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.RivalsApiDataSource

internal class RivalsHttpDataSource(
    private val melreLioApi: MelreLioApi,
    private val callDispatcher: ApiCallDispatcher
) : RivalsApiDataSource {
    override suspend fun joinTeam(eventId: Long, teamId: Long): Either<AppError, Unit> {
        return callDispatcher.performHttp { melreLioApi.joinTeam(eventId, teamId) }
    }
}

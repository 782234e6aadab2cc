/*
 * Gives a venue with its game, looked up by venue id and game id, either as a flow of results or
 * as one suspending call, where each result is an AppError or a VenueWithGameModel.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.VenueWithGameModel
import kotlinx.coroutines.flow.Flow

interface VenueInteractor {
    fun flow(venueId: String, gameId: Long): Flow<Either<AppError, VenueWithGameModel>>

    suspend fun get(venueId: String, gameId: Long): Either<AppError, VenueWithGameModel>
}

/*
 * Contract for a flow of an event's current game at a venue, which may be null, or errors.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.GameModel
import kotlinx.coroutines.flow.Flow

interface GameStateOfEventInteractor {
    fun gameStateFlow(
        venueCode: String,
        eventId: Long
    ): Flow<Either<AppError, GameModel?>>
}

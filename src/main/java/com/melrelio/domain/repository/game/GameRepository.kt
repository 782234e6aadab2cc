package com.melrelio.domain.repository.game

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.values.NormalizedCoordinates

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface GameRepository {

    /**
     * Starts the submission right away and returns a handle; skillGameRadiusX is stored as the
     * round's difficulty.
     */
    fun sendTargetCoordinatesAsync(
        gameId: Long,
        round: GameRound.RoundNumber,
        coordinatesModel: NormalizedCoordinates,
        skillGameRadiusX: Double
    ): Deferred<Either<AppError, FinalTargetModel>>

    suspend fun displayNameOnLED(
        gameId: Long,
        coordinates: NormalizedCoordinates
    ): Either<AppError, Unit>

    /**
     * Emits the count for the venue as it changes (null while the venue has none), or errors from
     * the realtime source.
     */
    fun activeSubscriberCount(venueCode: String): Flow<Either<AppError, Int?>>
}

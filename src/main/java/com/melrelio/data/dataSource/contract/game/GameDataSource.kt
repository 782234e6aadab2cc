/*
 * Declares the game-room calls: a Flow of active subscriber counts, joining a room, showing the
 * user's name on the LED at normalized coordinates, and sending a chosen target that returns the
 * final target. Every result is wrapped in an Either with AppError.
 */
package com.melrelio.data.dataSource.contract.game

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.values.NormalizedCoordinates
import kotlinx.coroutines.flow.Flow

interface GameDataSource {

    /**
     * The room id here is a String, while joinGame and displayNameOnLED take a Long.
     */
    fun activeSubscriberCount(roomId: String): Flow<Either<AppError, Int>>

    suspend fun joinGame(roomNumber: Long): Either<AppError, Unit>

    suspend fun displayNameOnLED(
        roomId: Long,
        normalizedCoordinates: NormalizedCoordinates
    ): Either<AppError, Unit>

    suspend fun sendChosenTarget(roomTarget: UserTargetModel): Either<AppError, FinalTargetModel>
}

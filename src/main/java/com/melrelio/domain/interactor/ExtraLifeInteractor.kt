/*
 * Uses an extra life in one round of a game and suspends until the result is an AppError or a
 * UserModel.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.UserModel

interface ExtraLifeInteractor {
    suspend fun useExtraLife(
        gameId: Long,
        round: GameRound.RoundNumber
    ): Either<AppError, UserModel>
}

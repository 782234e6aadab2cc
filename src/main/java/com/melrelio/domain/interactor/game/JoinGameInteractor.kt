/*
 * Joins a game by id, returning either an error or Unit.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.AppError
import com.melrelio.domain.Either

interface JoinGameInteractor {
    suspend fun joinGame(gameId: Long): Either<AppError, Unit>
}

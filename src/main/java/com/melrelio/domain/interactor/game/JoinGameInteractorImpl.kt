/*
 * Joins a game by delegating straight to the game API source, and returns that source's error or
 * success result unchanged.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource

class JoinGameInteractorImpl(
    private val gameApiDataSource: GameApiDataSource,
) : JoinGameInteractor {
    override suspend fun joinGame(gameId: Long): Either<AppError, Unit> = gameApiDataSource.joinGame(gameId)
}

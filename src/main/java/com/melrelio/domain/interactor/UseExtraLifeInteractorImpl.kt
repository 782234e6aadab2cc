/*
 * Spends an extra life for the player in a game round by passing the game id, round number and
 * elimination reason to the game API data source.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.score.EliminationReason

class UseExtraLifeInteractorImpl(
    private val gameApiDataSource: GameApiDataSource
) : UseExtraLifeInteractor {
    /**
     * The data source's Either, an error or the updated user, is returned unchanged.
     */
    override suspend fun useExtraLife(
        gameId: Long,
        number: GameRound.RoundNumber,
        reason: EliminationReason
    ): Either<AppError, UserModel> = gameApiDataSource.useExtraLife(gameId, number, reason)
}

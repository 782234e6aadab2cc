package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.score.EliminationReason

/**
 * The game, round and elimination reason say which elimination the extra life applies to. It
 * returns a UserModel or an AppError.
 */
interface UseExtraLifeInteractor {
    suspend fun useExtraLife(
        gameId: Long,
        roundNumber: GameRound.RoundNumber,
        eliminationReason: EliminationReason
    ): Either<AppError, UserModel>
}

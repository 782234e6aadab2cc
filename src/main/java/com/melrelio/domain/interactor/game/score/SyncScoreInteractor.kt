/*
 * Syncs a game score by game id alone or together with a venue id, and returns an AppError or a
 * GameScoreModel.
 */
package com.melrelio.domain.interactor.game.score

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.GameScoreModel

interface SyncScoreInteractor {

    suspend fun sync(gameId: Long): Either<AppError, GameScoreModel>

    suspend fun sync(venueId: String, gameId: Long): Either<AppError, GameScoreModel>
}

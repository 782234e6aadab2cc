package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.score.GameScoreModel

interface GameScoreApiDataSource {

    /**
     * The whole GameScoreModel for one id, null while the player has no score, or an AppError.
     */
    suspend fun score(
        id: Long
    ): Either<AppError, GameScoreModel?>
}

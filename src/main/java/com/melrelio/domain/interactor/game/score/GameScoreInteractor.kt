/*
 * Exposes a stream of one game's score, which may emit null.
 */
package com.melrelio.domain.interactor.game.score

import com.melrelio.domain.model.game.score.GameScoreModel

import kotlinx.coroutines.flow.Flow

interface GameScoreInteractor {
    fun flow(gameId: Long): Flow<GameScoreModel?>
}

/*
 * Declares a stream of the end-of-game presentation for one game.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.model.game.GameEndModel

import kotlinx.coroutines.flow.Flow

interface GameEndInteractor {
    fun gameEndFlow(gameId: Long): Flow<GameEndModel>
}

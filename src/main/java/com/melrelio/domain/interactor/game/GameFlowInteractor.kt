/*
 * Exposes game state as a flow of GameModel values.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.model.GameModel
import kotlinx.coroutines.flow.Flow

interface GameFlowInteractor {

    fun flow(): Flow<GameModel>
}

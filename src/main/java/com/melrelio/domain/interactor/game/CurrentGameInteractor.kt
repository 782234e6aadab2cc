/*
 * Declares a stream of the current game for one venue.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.model.game.GameModel

import kotlinx.coroutines.flow.Flow

interface CurrentGameInteractor {
    fun gameFlow(venueCode: String, venueId: Long): Flow<GameModel?>
}

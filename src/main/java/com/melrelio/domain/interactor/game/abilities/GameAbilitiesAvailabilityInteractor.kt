/*
 * Exposes the abilities availability of one game as a flow of values.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.model.game.abilities.GameAbilitiesAvailability

import kotlinx.coroutines.flow.Flow

interface GameAbilitiesAvailabilityInteractor {
    fun abilitiesAvailability(gameId: Long): Flow<GameAbilitiesAvailability>
}

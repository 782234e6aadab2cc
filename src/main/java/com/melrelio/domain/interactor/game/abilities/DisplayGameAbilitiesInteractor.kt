/*
 * Streams, for one game, each ability type mapped to its ability together with its active and
 * affordability state.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.abilities.GameAbilityWithStateModel

import kotlinx.coroutines.flow.Flow

interface DisplayGameAbilitiesInteractor {
    fun displayAbilitiesFlow(gameId: Long): Flow<Map<GameAbilityType, GameAbilityWithStateModel>>
}

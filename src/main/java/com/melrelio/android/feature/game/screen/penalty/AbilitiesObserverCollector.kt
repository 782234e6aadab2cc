/*
 * Turns each map of ability models from a flow into per-ability view states and stores them in the
 * holder's state. The whole abilities map is replaced, so types missing from a new map drop out.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.abilities.GameAbilityWithStateModel
import kotlinx.coroutines.flow.FlowCollector

internal class AbilitiesObserverCollector(val holder: PenaltyStateHolder) :
    FlowCollector<Map<GameAbilityType, GameAbilityWithStateModel>> {
    override suspend fun emit(value: Map<GameAbilityType, GameAbilityWithStateModel>) {
        val newAbilities = value
        holder._state.value = holder._state.value.let { state ->
            val newAbilitiesMap = newAbilities.mapValues { (type, model) ->
                val isActivating = type in state.abilitiesState.isActivating
                // The mapper returns a function taking the activating flag; a type found in the
                // current isActivating set gets true, so a pending activation survives a refresh.
                holder.gameAbilityViewStateMapper.map(model)(isActivating)
            }
            state.copy(
                abilitiesState = state.abilitiesState.copy(
                    abilities = newAbilitiesMap,
                ),
            )
        }
    }
}

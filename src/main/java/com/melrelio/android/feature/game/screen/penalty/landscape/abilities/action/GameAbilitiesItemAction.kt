/*
 * Action raised from a single ability item, carrying that item's whole Content state rather than
 * only its id and type.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action

import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilityItemViewState
import com.melrelio.android.screen.common.Action

sealed class GameAbilitiesItemAction : Action {
    data class ActivateAbility(val ability: GameAbilityItemViewState.Content) : GameAbilitiesItemAction()
}

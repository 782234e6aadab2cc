/*
 * Actions for the abilities panel: one switches the panel's display mode, the other asks to
 * activate an ability identified by both its id and its type.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action

import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewMode
import com.melrelio.android.screen.common.Action
import com.melrelio.domain.model.game.abilities.GameAbilityType

sealed class GameAbilitiesAction : Action {
    data class ChangeMode(val mode: GameAbilitiesViewMode) : GameAbilitiesAction()

    data class ActivateAbility(val abilityId: Long, val abilityType: GameAbilityType) : GameAbilitiesAction()
}

/*
 * Whole abilities panel state: display mode, at most one Content per ability type, and the types
 * being activated.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state

import com.melrelio.domain.model.game.abilities.GameAbilityType

data class GameAbilitiesViewState(
    val mode: GameAbilitiesViewMode,
    val abilities: Map<GameAbilityType, GameAbilityItemViewState.Content>,
    val isActivating: Set<GameAbilityType>
)

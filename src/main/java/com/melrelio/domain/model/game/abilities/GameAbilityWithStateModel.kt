/*
 * Pairs an ability with flags for whether it is active and enabled.
 */
package com.melrelio.domain.model.game.abilities

data class GameAbilityWithStateModel(
    val ability: GameAbilityModel,
    val isActive: Boolean,
    val isEnabled: Boolean,
)

/*
 * Holds the pulse size and duration multipliers for pre-pump and nitrate abilities.
 */
package com.melrelio.domain.model.game.config

data class GameAbilitiesEffectsConfig(
    val prePumpPulseSizeMultiplier: Double,
    val prePumpPulseDurationMultiplier: Double,
    val nitratePulseDurationMultiplier: Double,
)

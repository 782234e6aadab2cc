/*
 * A minimum and maximum pulse duration, as plain doubles.
 */
package com.melrelio.domain.model.game.config

data class GamePulseDurationConfig(
    val min: Double,
    val max: Double,
)

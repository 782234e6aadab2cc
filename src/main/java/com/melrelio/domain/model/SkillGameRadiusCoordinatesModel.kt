/*
 * Pairs a player's target point with a radius, both held as normalized value types.
 */
package com.melrelio.domain.model

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

data class SkillGameRadiusCoordinatesModel(
    val playerTarget: NormalizedCoordinates,
    val playerRadius: NormalizedValue
)

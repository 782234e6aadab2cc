/*
 * Pairs a normalized target point with a normalized horizontal radius for the skill game.
 */
package com.melrelio.android.feature.game.screen.penalty.state

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

data class SkillGameViewState(
    val targetCoordinates: NormalizedCoordinates,
    val radiusX: NormalizedValue
)

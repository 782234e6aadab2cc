/*
 * Immutable view state pairing normalized coordinates with the skill game's normalized horizontal
 * radius.
 */
package com.melrelio.android.feature.game.screen.penalty.state

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

data class UserTargetViewState(
    val coordinatesViewState: NormalizedCoordinates,
    val skillGameRadiusX: NormalizedValue
)

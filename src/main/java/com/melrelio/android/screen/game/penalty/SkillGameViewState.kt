/*
 * Holds an optional target point and a horizontal radius as normalized values.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

data class SkillGameViewState(
  val targetCoordinates: NormalizedCoordinates?,
  val radiusX : NormalizedValue
)

/*
 * Carries a possibly absent normalized target point and horizontal radius to the view layer.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

data class UserTargetViewState(
  val coordinatesViewState: NormalizedCoordinates?,
  val skillGameRadiusX: NormalizedValue
)

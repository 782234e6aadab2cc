/*
 * Records where a user aimed in one round of a game, with normalized coordinates and the
 * skill-game radius along X.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

data class UserTargetModel (
    val gameId: Long,
    val roundNumber: GameRound.RoundNumber,
    val coordinates: NormalizedCoordinates,
    val skillGameRadiusX: NormalizedValue,
)

/*
 * Holds the screen's view of a final target.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.values.NormalizedCoordinates

data class FinalTargetViewState(
    val coordinatesViewState: NormalizedCoordinates,
    val outOfGoal: Boolean,
    val eliminated: Boolean
)

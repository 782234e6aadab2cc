/*
 * Holds the target selection state: the chosen point, the current and maximum pulse radii, and
 * three progress flags, all empty or false by default.
 */
package com.melrelio.android.screen.game.widget.goal

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

/**
 * TargetSelectionEmitter sends the point with pulseMaxRadius when sent automatically, else with
 * pulseCurrentRadius; if either value is missing, nothing is sent.
 */
data class TargetSelectionCoordinates(
    val lastSelectedTarget: NormalizedCoordinates? = null,
    val pulseCurrentRadius: NormalizedValue? = null,
    val pulseMaxRadius: NormalizedValue? = null,
    val userFinishedSelectingTarget: Boolean = false,
    val targetHasBeenReleasedOnce: Boolean = false,
    val userManuallySentTarget: Boolean = false
)

package com.melrelio.android.feature.game.screen.widget.goal

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

/**
 * State of target selection
 */
data class TargetSelectionCoordinates(
    val lastSelectedTarget: NormalizedCoordinates? = null,
    val pulseCurrentRadius: NormalizedValue? = null,
    val pulseMaxRadius: NormalizedValue? = null,
    val userFinishedSelectingTarget: Boolean = false,
    val targetHasBeenReleasedOnce: Boolean = false,
    val userManuallySentTarget: Boolean = false,
)

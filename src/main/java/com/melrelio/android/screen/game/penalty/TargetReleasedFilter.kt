/*
 * Predicate that keeps only selections whose targetHasBeenReleasedOnce flag is true.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.screen.game.widget.goal.TargetSelectionCoordinates

object TargetReleasedFilter : (TargetSelectionCoordinates) -> Boolean by (
        { it.targetHasBeenReleasedOnce }
        )

/*
 * Predicate that is true only when targetHasBeenReleasedOnce is set; as a function-type object it
 * can be passed directly wherever such a lambda is expected.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionCoordinates

object TargetReleasedOnceFilter : (TargetSelectionCoordinates) -> Boolean {

    override operator fun invoke(it: TargetSelectionCoordinates): Boolean {
        return it.targetHasBeenReleasedOnce
    }
}

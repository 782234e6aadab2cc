/*
 * Acts only when targetHasBeenReleasedOnce is set and a last selected target exists. It then
 * passes that target to the holder as a DisplayNameOnLED action; otherwise nothing is sent.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.screen.game.widget.goal.TargetSelectionCoordinates

class TargetReleaseHandler(private val holder: PenaltyStateHolder) {

    suspend operator fun invoke(coordinates: TargetSelectionCoordinates) {
        if (coordinates.targetHasBeenReleasedOnce) {
            coordinates.lastSelectedTarget?.let {
                holder.onAction(PenaltyAction.DisplayNameOnLED(it))
            }
        }
    }
}

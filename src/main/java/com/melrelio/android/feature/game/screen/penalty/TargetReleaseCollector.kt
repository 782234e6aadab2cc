/*
 * Turns a released target selection into a DisplayNameOnLED action on the holder.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionCoordinates

import kotlinx.coroutines.flow.FlowCollector

class TargetReleaseCollector(
    private val stateHolder: PenaltyStateHolder
) : FlowCollector<TargetSelectionCoordinates> {

    override suspend fun emit(value: TargetSelectionCoordinates) {
        // Returns without an action unless the target has been released at least once and
        // lastSelectedTarget is non-null.
        val lastTarget = value.takeIf { it.targetHasBeenReleasedOnce }?.lastSelectedTarget ?: return

        stateHolder.onAction(PenaltyAction.DisplayNameOnLED(lastTarget))
    }
}

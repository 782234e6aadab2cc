/*
 * On every emitted Boolean, true or false alike, resets the holder's targetSelectionEmitter state
 * to a default TargetSelectionCoordinates.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionCoordinates

import kotlinx.coroutines.flow.FlowCollector

class TargetResetCollector(
    private val stateHolder: PenaltyStateHolder
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        stateHolder.targetSelectionEmitter._state.value = TargetSelectionCoordinates()
    }
}

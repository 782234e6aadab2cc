/*
 * Recomputes the holder's isTargetSelectable flag from each emitted target point and writes it
 * into _state.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.values.NormalizedCoordinates

import kotlinx.coroutines.flow.FlowCollector

class SelectedTargetObserverCollector(
    private val stateHolder: PenaltyStateHolder
) : FlowCollector<NormalizedCoordinates?> {

    override suspend fun emit(value: NormalizedCoordinates?) {
        // Selectable only when a point is present and no userTarget is set; for example, a
        // non-null point with userTarget already set gives false, and null always gives false.
        val isTargetSelectable = value != null && stateHolder._state.value.userTarget == null
        val flow = stateHolder._state
        flow.value = flow.value.copy(isTargetSelectable = isTargetSelectable)
    }
}

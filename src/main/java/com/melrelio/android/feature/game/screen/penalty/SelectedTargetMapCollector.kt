/*
 * Adapts a collector of nullable NormalizedCoordinates into a collector of
 * TargetSelectionCoordinates, so downstream receives only each value's lastSelectedTarget and none
 * of its other fields.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionCoordinates
import com.melrelio.domain.values.NormalizedCoordinates

import kotlinx.coroutines.flow.FlowCollector

class SelectedTargetMapCollector(
    private val collector: FlowCollector<NormalizedCoordinates?>
) : FlowCollector<TargetSelectionCoordinates> {

    override suspend fun emit(value: TargetSelectionCoordinates) {
        collector.emit(value.lastSelectedTarget)
    }
}

/*
 * Turns each coordinates update from the upstream flow into its finished-selecting flag, emitting
 * one Boolean per upstream value with no filtering or deduplication.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionCoordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class FinishedSelectingFlow(private val upstream: Flow<TargetSelectionCoordinates>) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = upstream.collect {
        collector.emit(it.userFinishedSelectingTarget)
    }
}

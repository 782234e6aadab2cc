/*
 * Turns a flow of PenaltyViewState into a flow of ExtraLifeInfo; each collect call collects the
 * source again, wrapping the collector in ExtraLifeViewStateMapCollector.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExtraLifeInfoFlow(
    private val flow: Flow<PenaltyViewState>,
) : Flow<ExtraLifeInfo> {
    override suspend fun collect(collector: FlowCollector<ExtraLifeInfo>) {
        flow.collect(ExtraLifeViewStateMapCollector(collector))
    }
}

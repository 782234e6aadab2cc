/*
 * Picks a GameEndModel flow from a nullable Long and pipes it into the collector: null gives a
 * single GameEndModel.Disabled, any other value the interactor's gameEndFlow for it.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameEndModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class GameEndFlatMapTransform(
    private val holder: PenaltyStateHolder,
) {
    suspend fun invoke(
        collector: FlowCollector<GameEndModel>,
        value: Long?,
    ) {
        val flow: Flow<GameEndModel> =
            if (value == null) {
                flowOf(GameEndModel.Disabled)
            } else {
                holder.gameEndInteractor.gameEndFlow(value)
            }
        // emitAll suspends until the chosen flow completes, forwarding each item in order.
        collector.emitAll(flow)
    }
}

/*
 * Narrows a stream of possibly null game models to their round numbers, skipping null models and
 * models with a null round number, so collectors receive only non-null values.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameRound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RoundNumberFlow(
    private val upstream: Flow<GameModel?>
) : Flow<GameRound.RoundNumber> {
    override suspend fun collect(collector: FlowCollector<GameRound.RoundNumber>) = upstream.collect { model ->
        val number = model?.roundNumber
        if (number != null) {
            collector.emit(number)
        }
    }
}

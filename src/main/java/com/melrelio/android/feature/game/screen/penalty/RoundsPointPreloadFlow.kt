/*
 * Presents an upstream Flow of any element type as a Flow of GameRound.RoundNumber; each collect
 * call collects the upstream again, through a RoundNumberMapNotNullCollector that wraps the
 * downstream collector.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameRound

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoundsPointPreloadFlow(
    private val upstream: Flow<*>
) : Flow<GameRound.RoundNumber> {

    override suspend fun collect(collector: FlowCollector<GameRound.RoundNumber>) {
        upstream.collect(RoundNumberMapNotNullCollector(collector))
    }
}

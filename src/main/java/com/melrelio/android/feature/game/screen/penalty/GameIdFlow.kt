/*
 * Builds a flow of game ids from a flow of game models by wrapping each downstream collector in
 * GameIdCollector.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun GameIdFlow(
    source: Flow<GameModel?>
): Flow<Long?> {
    return object : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) {
            // Each collect call starts a new collection of source.
            source.collect(
                collector = GameIdCollector(
                    collector = collector
                )
            )
        }
    }
}

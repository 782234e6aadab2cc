/*
 * Adapts a collector of game ids so it can receive game models.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameModel
import kotlinx.coroutines.flow.FlowCollector

internal class GameIdCollector(
    private val collector: FlowCollector<Long?>
) : FlowCollector<GameModel?> {
    override suspend fun emit(value: GameModel?) {
        // A null game is forwarded as a null id rather than being skipped.
        collector.emit(value?.id)
    }
}

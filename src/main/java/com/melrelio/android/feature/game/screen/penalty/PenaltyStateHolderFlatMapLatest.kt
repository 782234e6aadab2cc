/*
 * Supplies the step that turns a game id into a flow of that game's scores.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.score.GameScoreModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class PenaltyStateHolderFlatMapLatest(private val holder: PenaltyStateHolder) {
    suspend operator fun invoke(collector: FlowCollector<GameScoreModel?>, id: Long?) {
        // emitAll suspends until the chosen flow ends; a null id emits exactly one null score.
        collector.emitAll(
            flow = if (id == null) flowOf(null) else holder.gameScoreInteractor.flow(id)
        )
    }
}

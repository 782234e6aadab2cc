/*
 * Feeds a collector the score flow that the holder's game score interactor gives for the held game
 * id.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.domain.model.game.score.GameScoreModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PlayerStatusFlowAction(
    private val gameId: Long?,
    private val holder: ScoutingIntroStateHolder,
) {
    suspend fun collectInto(collector: FlowCollector<GameScoreModel?>) {
        // With no id, exactly one null is emitted and the call returns at once.
        if (gameId == null) return collector.emit(null)
        // emitAll forwards every score and suspends until the interactor's flow completes.
        collector.emitAll(holder.gameScoreInteractor.flow(gameId))
    }
}

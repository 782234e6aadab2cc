/*
 * Reads both target flows for one game from the holder's interactor and forwards their combination
 * to the caller's collector.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class LatestTargetsFlatMap(private val holder: PenaltyStateHolder) {

    // Emits the latest user and final targets of the game as a pair
    suspend operator fun invoke(
        collector: FlowCollector<Pair<UserTargetModel?, FinalTargetModel?>>,
        gameId: Long
    ) {
        val u: Flow<UserTargetModel?> = holder.gameTargetsInteractor.latestUserTargetFlow(gameId)
        val f: Flow<FinalTargetModel?> = holder.gameTargetsInteractor.latestFinalTargetFlow(gameId)
        // No pair is emitted until both flows have emitted once; after that, a change on either
        // side is paired with the other side's latest value.
        collector.emitAll(combine(u, f) { user, final ->
            user to final
        })
    }
}

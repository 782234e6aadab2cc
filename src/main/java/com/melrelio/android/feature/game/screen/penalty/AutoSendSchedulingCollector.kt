/*
 * Reacts to each penalty view state by either dropping or scheduling the auto-send target job kept
 * in the holder's autoSendHelper. A target counts as sent once a user target exists, whether or
 * not a final target has arrived yet.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.model.game.GameStatus
import kotlinx.coroutines.flow.FlowCollector

internal class AutoSendSchedulingCollector(val holder: PenaltyStateHolder) :
    FlowCollector<PenaltyViewState> {
    override suspend fun emit(value: PenaltyViewState) {
        val state = value
        val gameStatus = state.currentGame.status
        val playerMovedTarget = state.playerMovedTarget
        val userTarget = state.userTarget
        // Both Success and Progress count as sent, so only None, meaning no user target, leaves
        // auto-send possible.
        val isTargetSent = (if (userTarget != null && state.finalTarget != null) {
            RequestStatus.Success(Unit)
        } else if (userTarget != null && state.finalTarget == null) {
            RequestStatus.Progress
        } else {
            RequestStatus.None
        }).isProgressOrSuccess()

        // Drop the pending auto-send once targets can no longer be chosen or one was already sent
        if (gameStatus != GameStatus.PlayersChoosingTarget || isTargetSent) {
            with(holder.autoSendHelper) {
                autoSendTargetJob?.cancel()
                autoSendTargetJob = null
            }
        }

        // This condition excludes the cancel branch above, so in one emission the job is either
        // dropped or scheduled, never both; while choosing with nothing sent and no target move,
        // neither happens.
        if (gameStatus == GameStatus.PlayersChoosingTarget && playerMovedTarget && !isTargetSent) {
            with(holder.autoSendHelper) {
                createAutoSendTargetJob(holder.scope, state)
            }
        }
    }
}

package com.melrelio.android.feature.game.screen.penalty.landscape

import com.melrelio.android.feature.game.screen.penalty.PenaltyAction
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDateTime

class AutoSendHelper @AssistedInject constructor(
    @Assisted private val actionConsumer: ActionConsumer<PenaltyAction>,
    private val targetSelectionEmitter: TargetSelectionEmitter,
) {

    private var autoSendTargetJob: Job? = null

    // waits until the status ends, then sends the currently selected target
    private fun CoroutineScope.createAutoSendTargetJob(statusEndsAt: LocalDateTime): Job = launch {
        // Negative when the status has already ended; delay() returns at once for a non-positive
        // value, so the target is sent straight away. For example, a status ending 1500 ms from
        // now gives sendAfter = 1500.
        val sendAfter = Duration.between(Time.now(), statusEndsAt).toMillis()
        Logger.debug("Scheduling AutoSend to fire after $sendAfter ms...")
        delay(sendAfter)

        val autoSendValues = targetSelectionEmitter.getValuesForSendingTarget(isAuto = true)
        Logger.debug("AutoSend going to send target $autoSendValues")
        // A null target is only logged, and no action is sent.
        if (autoSendValues == null)
            Logger.e("AutoSend failed, target can't be null")
            else actionConsumer.onAction(
                PenaltyAction.SendTargetCoordinates(autoSendValues, autoSent = true)
            )
    }

    /**
     * Schedules an auto-send while targets are chosen and the player moved the target without
     * sending it; drops the pending one once targets can no longer be chosen or one was sent.
     */
    fun setAutoSendTargetViewState(scope: CoroutineScope, state: PenaltyViewState) {
        val game = state.currentGame
        // A user target counts as sent or in progress; both block auto-send.
        val isTargetSent = state.userTarget != null
        if (game.status != GameStatus.PlayersChoosingTarget || isTargetSent) {
            autoSendTargetJob?.cancel()
            autoSendTargetJob = null
        } else if (state.playerMovedTarget && autoSendTargetJob == null && game is CurrentGameViewState.Active) {
            autoSendTargetJob = game.statusEndsAt?.let { scope.createAutoSendTargetJob(it) }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(actionConsumer: ActionConsumer<PenaltyAction>): AutoSendHelper
    }
}

/*
 * Schedules a coroutine that waits until a status deadline, reads the current target from the
 * emitter, and passes it to the action consumer as a SendTargetCoordinates action. The launched
 * Job is stored in autoSendTargetJob, replacing any earlier reference, and the wait is measured
 * against timeRepository's clock.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.game.penalty.PenaltyAction
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.domain.Logger
import com.melrelio.domain.repository.TimeRepository
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoSendHelper(
    actionConsumer: ActionConsumer<in PenaltyAction>,
    val targetSelectionEmitter: TargetSelectionEmitter,
    val timeRepository: TimeRepository
) {

    val actionConsumer: ActionConsumer<in PenaltyAction> = actionConsumer

    var autoSendTargetJob: Job? = null

    // Waits until the status ends, then sends the currently selected target
    fun createAutoSendTargetJob(scope: CoroutineScope, statusEndsAt: LocalDateTime) {
        autoSendTargetJob = scope.launch {
            // The delay is computed once, at launch, from timeRepository.now(). A deadline 5 s
            // ahead gives 5000, while a past deadline gives a negative value, which delay treats
            // as no wait.
            val millisToAutoSend =
                Duration.between(timeRepository.now(), statusEndsAt).toMillis()
            Logger.instance.d(
                "Scheduling AutoSend to fire after $millisToAutoSend ms...",
                null
            )
            delay(
                millisToAutoSend
            )
            val target = targetSelectionEmitter.getValuesForSendingTarget(true)
            Logger.instance.d(
                "AutoSend going to send target $target",
                null
            )
            // When the target is null, nothing is sent and only an error is logged.
            if (target != null) {
                actionConsumer.onAction(PenaltyAction.SendTargetCoordinates(target))
            } else {
                Logger.instance.e(
                    "AutoSend failed, target can't be null",
                    null
                )
            }
        }
    }

}

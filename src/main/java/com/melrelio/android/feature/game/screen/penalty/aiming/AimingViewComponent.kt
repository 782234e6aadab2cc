/*
 * Turns each penalty view state into the aiming phase shown by the goal widget. onRender stops
 * early unless the game is active. Otherwise it works out how far into the current status the game
 * already is and gives that to the widget as a start offset. It then builds a GameInfo and picks
 * the next phase from the game status. Several branches read the phase already set on the widget
 * and keep or change it, so each result depends on what the previous render set. The chosen phase,
 * null included, is written back to the widget.
 */
package com.melrelio.android.feature.game.screen.penalty.aiming

import com.melrelio.android.feature.game.databinding.CompGoalAreaBinding
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractor
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.tools.Time

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.Duration

/**
 * The owner and binding come from the assisted factory at creation time, while Dagger injects the
 * config interactor.
 */
class AimingViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompGoalAreaBinding,
    private val skillGameConfigInteractor: SkillGameConfigInteractor
) : UiComponent<PenaltyViewState>(componentOwner, null) {

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: CompGoalAreaBinding
        ): AimingViewComponent
    }

    /**
     * previousState is not read; the only earlier state used is the phase stored on the goal view.
     */
    override fun onRender(
        state: PenaltyViewState,
        previousState: PenaltyViewState?
    ) {
        val currentGame = state.currentGame
        // Any other game state leaves the goal view untouched, so its last phase stays on screen.
        if (currentGame !is CurrentGameViewState.Active) return

        val status = currentGame.status
        val skillGame = currentGame.skillGame

        // Time already elapsed in the current status; below one second counts as none
        val statusEndsAt = currentGame.statusEndsAt
        // With no end time, the whole status duration counts as already elapsed.
        val timePassed = if (statusEndsAt == null) {
            currentGame.statusDuration
        } else {
            val remaining = Duration.between(Time.now(), statusEndsAt)
            // Example: 10 s status with 4 s remaining gives 6 s elapsed. Once the end time has
            // passed, elapsed time is taken as the full duration.
            if (remaining.isNegative) currentGame.statusDuration else currentGame.statusDuration.minus(remaining)
        }
        // A negative elapsed time, which occurs when more time remains than the status lasts, also
        // fails this check and becomes zero. Example: 0.8 s gives 0 ms, and 1.5 s gives 1500 ms.
        val startOffset = if (timePassed.seconds < 1L) Duration.ZERO else timePassed
        binding.goalView.startOffsetMillis = startOffset.toMillis()

        // This is read before the new phase is assigned, and the player-names, result and
        // elimination branches depend on it.
        val currentPhase = binding.goalView.phase
        val gameInfo = AimingPhase.GameInfo(
            currentGame.id,
            state.playerStatus,
            currentGame.roundNumber,
            skillGameConfigInteractor.config(currentGame.id)
        )

        // Order matters: a spectator with a skill game is checked first, so it takes precedence
        // over the target-choosing and player-names branches. A null result is set
        // as well.
        val nextPhase = when {
            // Spectators without a skill game fall through to the ordinary status branches below.
            gameInfo.playerStatus.isSpectator() && skillGame != null && (
                    status == GameStatus.PlayersChoosingTarget ||
                            status == GameStatus.DisplayingPlayerNames
                    ) -> AimingPhase.SpectatorSkillGame(
                gameInfo,
                skillGame
            )
            // PlayersChoosingTarget
            status == GameStatus.PlayersChoosingTarget -> {
                val userTarget = state.userTarget
                val finalTarget = state.finalTarget
                // Any status other than Active, spectators included, gets no phase while targets
                // are being chosen.
                if (gameInfo.playerStatus is PlayerStatus.Active) {
                    if (userTarget != null && finalTarget == null) {
                        AimingPhase.TargetLocked(
                            gameInfo,
                            userTarget
                        )
                    } else if (userTarget != null && finalTarget != null) {
                        AimingPhase.TargetResult(
                            gameInfo,
                            userTarget,
                            finalTarget
                        )
                    } else AimingPhase.TargetSelection(
                        gameInfo,
                        phaseHandlesGestures = true,
                        timeout = false
                    )
                } else null
            }
            // DisplayingPlayerNames
            status == GameStatus.DisplayingPlayerNames -> {
                val finalTarget = state.finalTarget
                // This is false only when the final target is marked eliminated and the player is
                // not active. Example: an eliminated spectator gets null here.
                val shouldUpdateGoalView = finalTarget?.eliminated != false ||
                        (gameInfo.playerStatus is PlayerStatus.Active)
                if (shouldUpdateGoalView) when {
                    // This keeps the previous phase's info instead of the fresh gameInfo, and it
                    // stops gesture handling while flagging the timeout.
                    currentPhase is AimingPhase.TargetSelection -> AimingPhase.TargetSelection(
                        currentPhase.info,
                        phaseHandlesGestures = false,
                        timeout = true
                    )
                    // A locked target with no final target yet drops to the else branch, which
                    // keeps the locked phase.
                    currentPhase is AimingPhase.TargetLocked && finalTarget != null -> AimingPhase.TargetResult(
                        gameInfo,
                        currentPhase.userTargetState,
                        finalTarget
                    )
                    else -> currentPhase
                } else null
            }

            // The machine aiming and shooting statuses build the same phase and differ only in the
            // shooting flag.
            status == GameStatus.MachineAiming -> resolveMachineAiming(
                gameInfo,
                state,
                currentGame,
                false
            )

            status == GameStatus.MachineShooting -> resolveMachineAiming(
                gameInfo,
                state,
                currentGame,
                true
            )

            // The referee wait and the scored display share one resolver and differ only in the
            // waitingForReferee flag.
            status == GameStatus.WaitingForResultFromReferee -> resolveDisplayResultScoredPhase(
                gameInfo,
                state.userTarget,
                state.finalTarget,
                state.playerEliminatedInCurrentRound,
                true,
                currentPhase
            )

            status == GameStatus.DisplayingResultScored -> resolveDisplayResultScoredPhase(
                gameInfo,
                state.userTarget,
                state.finalTarget,
                state.playerEliminatedInCurrentRound,
                false,
                currentPhase
            )

            status == GameStatus.DisplayingEliminationConfig || status == GameStatus.DisplayingEliminationCircles -> {
                currentPhase
            }
            else -> null
        }
        // A null phase is assigned as well.
        binding.goalView.phase = nextPhase
    }

    /**
     * Branches are tried in order, so the last round always yields null first. A ball outside the
     * goal is then a miss whatever the status. During the referee wait, active or just-eliminated
     * players get an undecided result. After that, elimination means a miss and an active player
     * means a goal. Example: a spectator not eliminated this round gets null in both statuses.
     */
    private fun resolveDisplayResultScoredPhase(
        info: AimingPhase.GameInfo,
        oldUserTarget: UserTargetViewState?,
        oldFinalTarget: FinalTargetViewState?,
        eliminatedInThisRound: Boolean,
        waitingForReferee: Boolean,
        currentPhase: AimingPhase?
    ) = when {
        info.roundNumber.isLast() -> null
        oldFinalTarget?.outOfGoal == true -> penaltyResult(
            info,
            oldUserTarget,
            oldFinalTarget,
            currentPhase,
            scored = false
        )
        waitingForReferee && (info.playerStatus is PlayerStatus.Active || eliminatedInThisRound) -> penaltyResult(
            info,
            oldUserTarget,
            oldFinalTarget,
            currentPhase,
            scored = null
        )
        eliminatedInThisRound -> penaltyResult(
            info,
            oldUserTarget,
            oldFinalTarget,
            currentPhase,
            scored = false
        )
        info.playerStatus is PlayerStatus.Active -> penaltyResult(
            info,
            oldUserTarget,
            oldFinalTarget,
            currentPhase,
            scored = true
        )
        else -> null
    }

    /**
     * requireNotNull throws IllegalArgumentException when the active game has no machine aiming
     * coordinates in these statuses.
     */
    private fun resolveMachineAiming(
        info: AimingPhase.GameInfo,
        state: PenaltyViewState,
        game: CurrentGameViewState.Active,
        shooting: Boolean
    ) = AimingPhase.MachineAiming(
        info,
        state.userTarget,
        state.finalTarget,
        requireNotNull(game.machineAimingCoordinates),
        shooting
    )

    companion object {
        // The arguments are passed through unchanged, except that scored moves ahead of
        // currentPhase to match the PenaltyResult constructor.
        private fun penaltyResult(
            info: AimingPhase.GameInfo,
            oldUserTarget: UserTargetViewState?,
            oldFinalTarget: FinalTargetViewState?,
            currentPhase: AimingPhase?,
            scored: Boolean?
        ) = AimingPhase.PenaltyResult(
            info,
            oldUserTarget,
            oldFinalTarget,
            scored,
            currentPhase
        )
    }
}

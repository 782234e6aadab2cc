/*
 * Models each stage of an aiming round as a closed set of immutable states, and every state
 * carries the round number and the player status. Stages that hold a non-null user target
 * implement PhaseWithUserTarget, and stages that may hold a final target implement
 * PhaseWithTargets. Callers can branch on these capabilities instead of on each concrete case.
 * PenaltyResult can also keep the phase that preceded it in prevPhase.
 */
package com.melrelio.android.screen.game.widget.goal

import com.melrelio.android.screen.game.penalty.FinalTargetViewState
import com.melrelio.android.screen.game.penalty.SkillGameViewState
import com.melrelio.android.screen.game.penalty.UserTargetViewState
import com.melrelio.domain.model.GameRound.RoundNumber
import com.melrelio.domain.model.PlayerStatus
import com.melrelio.domain.values.NormalizedCoordinates

sealed class AimingPhase {
    abstract val roundNumber: RoundNumber
    abstract val playerStatus: PlayerStatus
    /**
     * Defaults to false; only TargetSelection overrides it, taking the value from its constructor.
     */
    open val phaseHandlesGestures: Boolean get() = false

    // Only user part of state phase

    data class TargetSelection(
        override val roundNumber: RoundNumber,
        override val playerStatus: PlayerStatus,
        val timeout: Boolean,
        override val phaseHandlesGestures: Boolean
    ) : AimingPhase()

    data class SpectatorSkillGame(
        override val roundNumber: RoundNumber,
        override val playerStatus: PlayerStatus,
        val skillGameResults: SkillGameViewState,
    ) : AimingPhase()

    data class TargetLocked(
        override val roundNumber: RoundNumber,
        override val playerStatus: PlayerStatus,
        override val userTargetState: UserTargetViewState,
    ) : AimingPhase(), PhaseWithUserTarget

    data class TargetResult(
        override val roundNumber: RoundNumber,
        override val playerStatus: PlayerStatus,
        override val userTargetState: UserTargetViewState,
        override val finalTargetState: FinalTargetViewState
    ) : AimingPhase(), PhaseWithUserTarget, PhaseWithTargets {
        /**
         * Read once at construction from finalTargetState; data class equality and copy ignore it
         * because it is declared outside the constructor.
         */
        val eliminated: Boolean = finalTargetState.eliminated
    }

    /**
     * Unlike TargetResult, both target states are nullable here, so a result can exist without
     * targets.
     */
    data class PenaltyResult(
        override val roundNumber: RoundNumber,
        override val playerStatus: PlayerStatus,
        val userTargetState: UserTargetViewState?,
        override val finalTargetState: FinalTargetViewState?,
        val result: ShootingResult,
        val prevPhase: AimingPhase?
    ) : AimingPhase(), PhaseWithTargets {
        enum class ShootingResult {
            SUCCESS, FAIL, WAITING_FOR_REFEREE
        }
    }

    // Only computer part of state phase

    data class MachineAiming(
        override val roundNumber: RoundNumber,
        override val playerStatus: PlayerStatus,
        val userTargetState: UserTargetViewState?,
        override val finalTargetState: FinalTargetViewState?,
        val laserEndPosition: NormalizedCoordinates,
        val finishedShot: Boolean,
    ) : AimingPhase(), PhaseWithTargets

    /**
     * Only TargetLocked and TargetResult implement this; PenaltyResult's nullable userTargetState
     * does not qualify.
     */
    sealed interface PhaseWithUserTarget {
        val userTargetState: UserTargetViewState
    }

    /**
     * Implemented by TargetResult, PenaltyResult and MachineAiming; only TargetResult narrows the
     * value to non-null.
     */
    sealed interface PhaseWithTargets {
        val finalTargetState: FinalTargetViewState?
    }
}

/*
 * Models the aiming stage of the game screen as a closed set of phase states, each carrying the
 * shared GameInfo. Round and player data are read through the base class, so callers need not know
 * the concrete phase. Two interfaces group phases by the target data they hold, so drawing code
 * can match on them instead of on each subclass. Only TargetSelection can turn on gesture
 * handling, and every other phase keeps the default of false.
 */
package com.melrelio.android.feature.game.screen.widget.goal

import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.android.feature.game.screen.penalty.state.SkillGameViewState
import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.config.SkillGameConfig
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.values.NormalizedCoordinates

sealed class AimingPhase {
    abstract val info: GameInfo

    /**
     * Custom getters with no backing field, so these always reflect the info of the instance they
     * are read on.
     */
    val playerStatus: PlayerStatus get() = info.playerStatus
    val roundNumber: GameRound.RoundNumber get() = info.roundNumber

    /**
     * Do not overload this thing with unnecessary data, as all states will carry it,
     * just a class for commonly shared data
     */
    data class GameInfo(
        val gameId: Long,
        val playerStatus: PlayerStatus,
        val roundNumber: GameRound.RoundNumber,
        val skillGameConfig: SkillGameConfig,
    )

    data class TargetSelection(
        override val info: GameInfo,
        override val phaseHandlesGestures: Boolean,
        val timeout: Boolean,
    ) : AimingPhase()

    data class SpectatorSkillGame(
        override val info: GameInfo,
        val skillGameResults: SkillGameViewState,
    ) : AimingPhase()

    data class TargetLocked(
        override val info: GameInfo,
        override val userTargetState: UserTargetViewState,
    ) : AimingPhase(), PhaseWithUserTarget

    data class TargetResult(
        override val info: GameInfo,
        override val userTargetState: UserTargetViewState,
        override val finalTargetState: FinalTargetViewState,
    ) : AimingPhase(), PhaseWithUserTarget, PhaseWithTargets {
        /**
         * Stored at construction, and copy() with a new finalTargetState recomputes it.
         */
        val eliminated = finalTargetState.eliminated
    }

    /**
     * The target fields and the outcome are nullable, and prevPhase holds a reference to another
     * AimingPhase.
     */
    data class PenaltyResult(
        override val info: GameInfo,
        val userTargetState: UserTargetViewState?,
        override val finalTargetState: FinalTargetViewState?,
        val isSuccess: Boolean?,
        val prevPhase: AimingPhase?,
    ) : AimingPhase(), PhaseWithTargets

    data class MachineAiming(
        override val info: GameInfo,
        val userTargetState: UserTargetViewState?,
        override val finalTargetState: FinalTargetViewState?,
        val laserEndPosition: NormalizedCoordinates,
        val finishedShot: Boolean,
    ) : AimingPhase(), PhaseWithTargets

    interface PhaseWithTargets {
        /**
         * Nullable, so PenaltyResult and MachineAiming, which may have no final target, can still
         * implement this interface.
         */
        val finalTargetState: FinalTargetViewState?
    }

    interface PhaseWithUserTarget {
        val userTargetState: UserTargetViewState
    }

    /**
     * Whether the phase handles touch gestures
     */
    open val phaseHandlesGestures = false
}

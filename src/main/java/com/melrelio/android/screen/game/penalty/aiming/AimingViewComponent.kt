/*
 * Decides which aiming phase the goal-area view shows in a penalty round, turning player status,
 * targets, the shot flag and the referee turn into AimingPhase values.
 * resolveDisplayResultScoredPhase picks a result phase or none, and resolveMachineAiming builds
 * the machine-aiming phase from the current view state. Instances come from the assisted Factory,
 * which supplies the binding while injection provides the time repository.
 */
package com.melrelio.android.screen.game.penalty.aiming

import com.melrelio.android.databinding.CompGoalAreaBinding
import com.melrelio.android.screen.common.ScopedViewComponent
import com.melrelio.android.screen.game.penalty.CurrentGameViewState
import com.melrelio.android.screen.game.penalty.FinalTargetViewState
import com.melrelio.android.screen.game.penalty.PenaltyViewState
import com.melrelio.android.screen.game.penalty.UserTargetViewState
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.AimingPhase.PenaltyResult.ShootingResult.FAIL
import com.melrelio.android.screen.game.widget.goal.AimingPhase.PenaltyResult.ShootingResult.SUCCESS
import com.melrelio.android.screen.game.widget.goal.AimingPhase.PenaltyResult.ShootingResult.WAITING_FOR_REFEREE
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.PlayerStatus
import com.melrelio.domain.repository.TimeRepository
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class AimingViewComponent @AssistedInject constructor(
  @Assisted
  binding: CompGoalAreaBinding,
  val timeRepository: TimeRepository
) : ScopedViewComponent<PenaltyViewState, CompGoalAreaBinding>(binding) {

  /**
   * Returns null in the last round; otherwise the first matching case below decides, and every
   * result phase keeps the incoming phase as previous.
   */
  fun resolveDisplayResultScoredPhase(
    status: PlayerStatus,
    userTarget: UserTargetViewState,
    finalTarget: FinalTargetViewState?,
    isShotTaken : Boolean,
    roundNumber: GameRound.RoundNumber,
    isRefereeTurn: Boolean,
    phase : AimingPhase
  ): AimingPhase? =
    if (!roundNumber.isLastRound) {
      // Order matters: a ball out of goal fails before the referee turn is checked, and a taken
      // shot fails before an active status can count as success. Example: an active player who
      // took the shot, with no referee turn and the ball in goal, gets FAIL.
      when {
        // finalTarget may be null, and then the safe call gives null, which is not true, so the
        // later cases are tried.
        finalTarget?.outOfGoal == true -> AimingPhase.PenaltyResult(
          roundNumber = roundNumber,
          playerStatus = status,
          userTarget = userTarget,
          finalTarget = finalTarget,
          shootingResult = FAIL,
          previous = phase
        )
        isRefereeTurn -> {
          // During the referee turn the result waits for the referee if the player is active or
          // has shot; otherwise the result is null and the later cases are never reached.
          if ( status is PlayerStatus.Active || isShotTaken) {
            AimingPhase.PenaltyResult(
              roundNumber = roundNumber,
              playerStatus = status,
              userTarget = userTarget,
              finalTarget = finalTarget,
              shootingResult = WAITING_FOR_REFEREE,
              previous = phase
            )
          } else null
        }
        isShotTaken -> AimingPhase.PenaltyResult(
          roundNumber = roundNumber,
          playerStatus = status,
          userTarget = userTarget,
          finalTarget = finalTarget,
          shootingResult = FAIL,
          previous = phase
        )
        (status is PlayerStatus.Active) -> AimingPhase.PenaltyResult(
          roundNumber = roundNumber,
          playerStatus = status,
          userTarget = userTarget,
          finalTarget = finalTarget,
          shootingResult = SUCCESS,
          previous = phase
        )
        else -> null
      }
    } else null

  /**
   * Copies userTarget and finalTarget from the penalty view state; requireNotNull throws
   * IllegalArgumentException when the active game has no machine aiming coordinates.
   */
  fun resolveMachineAiming(
    roundNumber: GameRound.RoundNumber,
    status: PlayerStatus,
    state: PenaltyViewState,
    active: CurrentGameViewState.Active,
    isShotTaken: Boolean
  ): AimingPhase.MachineAiming {
    return with(state) {
      AimingPhase.MachineAiming(
        roundNumber = roundNumber,
        playerStatus = status,
        userTarget = userTarget,
        finalTarget = finalTarget,
        machineAimingCoordinates = requireNotNull(active.machineAimingCoordinates),
        isShotTaken = isShotTaken
      )
    }
  }

  /**
   * Callers pass only the binding; the other constructor argument is injected.
   */
  @AssistedInject.Factory
  interface Factory {
    fun create(
      binding: CompGoalAreaBinding
    ): AimingViewComponent
  }
}

/*
 * Builds the draw state for the target-selection part of aiming, routing each frame to an aiming
 * or a pulsing sub-generator. Which one runs depends on the selection state held in
 * `TargetSelectionEmitter`, which this class both reads and writes. A gesture-down records the
 * touched target and its radius percent, then reopens selection. Pulse progress feeds a shrinking
 * timer percent back into the same state.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import com.melrelio.android.screen.game.penalty.GameSoundsManager
import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingDotAnimation
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class TargetingSelectionGenerator @AssistedInject constructor(
  @Assisted
  goalMeasurements: GoalMeasurements,
  animator: AimingAnimator,
  private val targetSelectionEmitter: TargetSelectionEmitter,
  targetAimingGeneratorFactory: TargetingAimingGenerator.Factory,
  targetPulsingGeneratorFactory: TargetingPulsingGenerator.Factory,
  private val gameSoundsManager: GameSoundsManager,
  private val aimRadiusPercentResolver: AimRadiusPercentResolver,
) : DrawStateGenerator<AimingPhase.TargetSelection, TargetingDrawState>(
  animator,
  goalMeasurements
) {

  /**
   * Both sub-generators get the same measurements, so aiming and pulsing frames share one goal
   * geometry.
   */
  private val targetAimingGenerator = targetAimingGeneratorFactory.create(goalMeasurements)
  private val targetPulsingGenerator = targetPulsingGeneratorFactory.create(goalMeasurements)

  @AssistedInject.Factory
  fun interface Factory {
    fun create(goalMeasurements: GoalMeasurements)
      : TargetingSelectionGenerator
  }

  override suspend fun generateState(
    aimingPhase: AimingPhase.TargetSelection
  ): TargetingDrawState? =
    when {
      // A timed-out phase yields no draw state at all, whatever the selection flags say.
      aimingPhase.timeout -> null
      // While selection is unfinished the aiming view is drawn; once finished, the pulsing view
      // takes over.
      !targetSelectionEmitter._state.value.userFinishedSelectingTarget ->
        targetAimingGenerator.generate(aimingPhase)
      else -> targetPulsingGenerator.generate(aimingPhase)
    }

  suspend fun onGestureDown(gestureDown: NormalizedCoordinates, phase: AimingPhase) {
    // The aim's maximum radius for this round and touch point is converted to a normalized X
    // fraction of the goal.
    val rawTargetPercent = NormalizedValue(
      aimRadiusPercentResolver
        .calculateAim(
          goalMeasurements,
          phase.roundNumber,
          gestureDown
        ).maxRadius.toNormalizedX(goalMeasurements)
    )
    // `copy` keeps every other field, such as `timerPercent`, and clearing the finished flag sends
    // the next `generateState` back to aiming.
    targetSelectionEmitter._state.value = targetSelectionEmitter._state.value.copy(
      target = gestureDown,
      rawTargetPercent = rawTargetPercent,
      userFinishedSelectingTarget = false,
    )

    // Stops pulse and dot animations so they do not carry on after the new touch.
    animator.cancelAnimations(
      TargetingPulseAnimation::class,
      TargetingDotAnimation::class,
    )
  }

  private fun onTargetingPulseChanged(progress: AnimationProgress) {
    // Runs only while the target was not sent manually and the current state is a pulsing one;
    // otherwise nothing changes.
    if (!targetSelectionEmitter._state.value.userManuallySentTarget) {
      (drawState as? TargetingPulsingDrawState)?.let { pulsingDrawState ->
        pulsingDrawState.aim.run {
          // With maxRadius 100, centerRadius 20 and fraction 0.5, the radius is 100 - 80 × 0.5 =
          // 60, and it reaches 20 at fraction 1.
          val timerPercent = NormalizedValue(
            maxRadius
              .run {
                // Shrinks the radius from the maximum towards the center as the pulse progresses
                this - ((this - centerRadius) * progress.fraction)
              }
              .toNormalizedX(goalMeasurements)
          )
          targetSelectionEmitter._state.value = targetSelectionEmitter._state.value.copy(
            timerPercent = timerPercent,
          )
        }
      }
    }
  }

  companion object
}

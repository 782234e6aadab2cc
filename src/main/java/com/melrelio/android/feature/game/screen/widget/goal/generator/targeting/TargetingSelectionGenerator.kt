/*
 * Builds the draw state for the target-selection phase and keeps the target-selection emitter's
 * shared state in step with touches, round changes and pulse progress. A touch stores the chosen
 * point and its maximum pulse radius in the emitter's mutable state and cancels any running pulse.
 * A phase change refreshes the pulse duration, recomputes that radius for the new round, and can
 * reset the pulse count. Each frame, generateState uses the aiming generator until the emitter
 * reports that selection is finished, then the pulsing generator, whose pulse callback writes the
 * shrinking radius back into the same emitter state.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting

import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager
import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.feature.game.screen.widget.goal.values.toNormalizedX
import com.melrelio.domain.model.game.config.SkillGameConfig
import com.melrelio.domain.values.NormalizedCoordinates
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Built through the assisted factory, so the caller supplies the goal measurements and the other
 * collaborators are injected.
 */
class TargetingSelectionGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    val targetSelectionEmitter: TargetSelectionEmitter,
    targetAimingGeneratorFactory: TargetingAimingGenerator.Factory,
    targetPulsingGeneratorFactory: TargetingPulsingGenerator.Factory,
    val gameSoundsManager: GameSoundsManager,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver
) : StatefulDrawStateGenerator<AimingPhase.TargetSelection, TargetingDrawState>(
    animator,
    goalMeasurements
) {

    @AssistedFactory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingSelectionGenerator
    }


    /**
     * Both sub-generators are created from the same goal measurements this generator uses.
     */
    private val targetAimingGenerator = targetAimingGeneratorFactory.create(goalMeasurements)
    private val targetPulsingGenerator = targetPulsingGeneratorFactory.create(goalMeasurements)

    suspend fun onGestureDown(normalizedCoordinates: NormalizedCoordinates, phase: AimingPhase) {

        // The radius depends on the skill config and the round number as well as the touch point.
        val aim = aimRadiusPercentResolver.calculateAim(
            measurements = goalMeasurements,
            config = phase.info.skillGameConfig,
            roundNumber = phase.roundNumber,
            coordinates = normalizedCoordinates
        )
        // a new touch selects a new target and restarts the selection
        val emitterState = targetSelectionEmitter._state
        // Clearing userFinishedSelectingTarget sends generateState back to the aiming generator on
        // its next call.
        emitterState.value = emitterState.value.copy(
            lastSelectedTarget = normalizedCoordinates,
            pulseMaxRadius = aim.maxRadius.toNormalizedX(goalMeasurements),
            userFinishedSelectingTarget = false
        )
        // Cancelling the pulse keeps its callback from writing a radius that was computed for the
        // previous target.
        animator.cancelAnimations(TargetingPulseAnimation::class)
    }

    suspend fun onPhaseChanged(
        phase: AimingPhase?,
        previousPhase: AimingPhase?,
        keepPulseNumber: Boolean
    ) {
        // A null phase skips the refresh, but the pulse count below can still be reset.
        if (phase != null) {

            // update pulse animation duration
            val pulsingAnimation = animator.get(TargetingPulseAnimation::class.java)
            // When the animator finds no pulse animation, nothing is changed here;
            // startPulsingAnimation takes the range from the config itself.
            pulsingAnimation?.durationRange = phase.info.skillGameConfig.pulseDurationMillisRange

            // update the max pulse radius for the current round
            val state = targetSelectionEmitter.state.value
            // The radius is recomputed only when a target and a radius already exist, so a phase
            // change before any touch leaves both unset.
            if (state.lastSelectedTarget != null && state.pulseMaxRadius != null) {
                val aim = aimRadiusPercentResolver.calculateAim(
                    measurements = goalMeasurements,
                    config = phase.info.skillGameConfig,
                    roundNumber = phase.roundNumber,
                    coordinates = state.lastSelectedTarget
                )
                val emitterState = targetSelectionEmitter._state
                // Only pulseMaxRadius is replaced; the selected target and the finished flag stay
                // as they are.
                emitterState.value = emitterState.value.copy(pulseMaxRadius = aim.maxRadius.toNormalizedX(goalMeasurements))
            }
        }

        // When keepPulseNumber is true, the count carries over across the phase change.
        if (!keepPulseNumber) {
            targetPulsingGenerator.pulseNumber = 0
        }
    }


    /**
     * Pulses from the max radius towards the center radius, again and again with a new duration
     * each time, until the target is locked or a new touch cancels it.
     */
    fun startPulsingAnimation(config: SkillGameConfig) {
        // The callback changes nothing once the user has sent the target manually, or while the
        // draw state is not a pulsing one.
        animator.startAnimations(
            TargetingPulseAnimation(
                startReversed = false,
                keepPulsing = true,
                durationRange = config.pulseDurationMillisRange,
                doOnPulseChanged = { currentAnimationProgress ->
                    val fraction = currentAnimationProgress.fraction
                    if (!targetSelectionEmitter.state.value.userManuallySentTarget) {
                        (drawState as? TargetingPulsingDrawState)?.let {
                            val aim = it.aim
                            // shrinks from the max radius towards the center radius as the pulse progresses
                            val newPulseRadius = (aim.maxRadius - (aim.maxRadius - aim.centerRadius) * fraction).toNormalizedX(goalMeasurements)
                            val emitterState = targetSelectionEmitter._state
                            emitterState.value = emitterState.value.copy(pulseCurrentRadius = newPulseRadius)
                        }
                    }
                }
            )
        )
    }

    override suspend fun generateState(state: AimingPhase.TargetSelection): TargetingDrawState? {

        // A timed-out selection produces no draw state.
        if (state.timeout) return null

        // The emitter's flag, not the phase, decides whether the aiming or the pulsing state is
        // drawn.
        return if (!targetSelectionEmitter.state.value.userFinishedSelectingTarget) {
            targetAimingGenerator.generate(state)
        } else {
            targetPulsingGenerator.generate(state)
        }
    }
}

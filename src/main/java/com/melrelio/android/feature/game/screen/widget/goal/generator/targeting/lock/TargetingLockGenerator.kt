/*
 * Builds the draw state shown once a target has been locked in, from an AimingPhase.TargetResult.
 * Each call computes the aim from the input's target coordinates and round, then reads the pulse
 * progress and the fade-out progress from the TargetingLockAnimation. It merges these with the
 * outputs of two sub-generators, one for the dot and one for the circle pulse. Both sub-generators
 * are built once per instance from the same measurements. Unlike the pulsing generator, this state
 * carries a dot and can fade via its alpha.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.util.VISIBLE_TO_INVISIBLE_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha

/**
 * Generates [TargetingPulsingDrawState] object from the target result.
 */
class TargetingLockGenerator(
    goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    lockDotGeneratorFactory: TargetingLockDotGenerator.Factory,
    lockCirclePulseGeneratorFactory: TargetingLockCirclePulseGenerator.Factory,
    private val targetSelectionEmitter: TargetSelectionEmitter,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver,
) : StatefulDrawStateGenerator<AimingPhase.TargetResult, TargetingPulsingDrawState>(
    animator, goalMeasurements
) {

    /**
     * Created once and reused for every frame, with the same measurements as this generator, so
     * dot and pulse share one goal geometry.
     */
    private val lockDotGenerator = lockDotGeneratorFactory.create(goalMeasurements)
    private val lockCirclePulseGenerator = lockCirclePulseGeneratorFactory.create(goalMeasurements)

    /**
     * The aim is centered on the coordinates carried in the input, not on the emitter's last
     * selected target.
     */
    override suspend fun generateState(input: AimingPhase.TargetResult): TargetingPulsingDrawState {
        val aim =
            aimRadiusPercentResolver.calculateAim(
                goalMeasurements,
                input.info.skillGameConfig,
                input.roundNumber,
                input.userTargetState.coordinatesViewState
            )
        // The emitter state is read at call time, so a manual send takes effect on the next
        // generated frame.
        val pulseProgress = getPulseProgress(targetSelectionEmitter.state.value.userManuallySentTarget, input, aim)
        val fadeOutAnimation = animator[TargetingLockAnimation::class.java]
        // With no TargetingLockAnimation registered, progress is taken as 1.0, the same as a
        // finished fade-out.
        val fadeOutProgress = fadeOutAnimation?.finalProgress ?: 1.0f
        // The same progress value picks the alpha from VISIBLE_TO_INVISIBLE_RANGE.
        val alpha = VISIBLE_TO_INVISIBLE_RANGE.evaluateAlpha(fadeOutProgress)
        // The pulse generator must return a state for every TargetResult, or the !! throws.
        // drawOnlyInside is the inverse of the config flag: canShootOutsideGoal false gives true.
        return TargetingPulsingDrawState(
            visibility = Alpha(alpha),
            aim = aim,
            dot = lockDotGenerator.generate(input),
            pulse = lockCirclePulseGenerator.generate(input)!!,
            pulseProgress = pulseProgress,
            drawOnlyInside = !input.info.skillGameConfig.canShootOutsideGoal
        )
    }

    /**
     * [TargetingLockGenerator] factory interface
     */
    interface Factory {
        /**
         * The given measurements are also passed to both sub-generators.
         */
        fun create(goalMeasurements: GoalMeasurements): TargetingLockGenerator
    }
}

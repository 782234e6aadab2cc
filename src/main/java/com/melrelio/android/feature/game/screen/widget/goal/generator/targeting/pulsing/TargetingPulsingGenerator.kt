package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing

import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress

/**
 * Target pulse generation logic happens here
 */
class TargetingPulsingGenerator(
    goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    targetingPulsingCirclePulseGeneratorFactory: TargetingPulsingCirclePulseGenerator.Factory
): StatefulDrawStateGenerator<AimingPhase.TargetSelection, TargetingPulsingDrawState>(
    animator, goalMeasurements
) {
    /**
     * The circle pulse generator shares this generator's goal measurements.
     */
    private val targetingPulsingCirclePulseGenerator = targetingPulsingCirclePulseGeneratorFactory.create(
        goalMeasurements
    )

    // Used in draw only inside checking
    var pulseNumber = 0

    override suspend fun generateState(input: AimingPhase.TargetSelection): TargetingPulsingDrawState? {
        // A missing selected target in the circle generator makes the whole frame empty.
        val circlePulseState = targetingPulsingCirclePulseGenerator.generate(
            input
        ) ?: return null

        val pulsingAnimation = animator[TargetingPulseAnimation::class.java]
        val pulsingProgress = pulsingAnimation?.progress ?: 0.0f
        // With no pulse animation the number is 0. It can never exceed the stored count, so no new
        // cycle is detected.
        val newPulseNumber = pulsingAnimation?.pulseNumber ?: 0

        // Calculate "drawOnlyInside"
        val currentDrawState = drawState
        // This comparison must read pulseNumber before the overwrite below, or a new cycle would
        // never be seen. The flag is sticky: once a stored state has it set, every later frame
        // keeps it set.
        val drawOnlyInside = when {
            // Game config allows shooting outside the goal, so drawing is never restricted
            input.info.skillGameConfig.canShootOutsideGoal -> false

            // No previous state yet, so it is drawn inside
            currentDrawState == null -> true

            // Previous state already restricted drawing to inside, so keep it
            currentDrawState.drawOnlyInside -> true

            // New pulse animation cycle started. So it should be drawn inside
            newPulseNumber > pulseNumber -> true

            // Same pulse animation cycle as before, keep drawing outside
            else -> false
        }

        // Overwrite pulse number
        pulseNumber = newPulseNumber

        // While selecting, the pulse is fully opaque and has no dot; the dot is produced in the
        // lock state.
        return TargetingPulsingDrawState(
            visibility = Alpha(1.0f),
            aim = circlePulseState.aim,
            dot = null,
            pulse = circlePulseState,
            pulseProgress = AnimationProgress(pulsingProgress),
            drawOnlyInside = drawOnlyInside
        )
    }

    /**
     * [TargetingPulsingGenerator] factory interface
     */
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingPulsingGenerator
    }
}

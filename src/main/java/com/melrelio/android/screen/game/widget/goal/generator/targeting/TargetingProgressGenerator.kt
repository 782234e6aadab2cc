/*
 * Builds the per-frame draw state for the locked-target phase, where a circle around the aim point
 * shrinks from its outer to its inner radius while a dot orbits just inside its edge. The aim
 * geometry comes from the resolver, using the round number and the coordinates carried by the
 * selection. The pulse amount and the feedback flag come from getPulseProgress, which also takes
 * the emitter's manual-send flag. The orbit angle comes from the dot rotation animation. The
 * circle, the dot and the pulse progress are packed into one TargetingPulsingDrawState for the
 * drawing side.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.AimingPhase.TargetLocked
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingDotAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.screen.game.widget.goal.util.evaluateColor
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PolarCoordinates
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class TargetingProgressGenerator
@AssistedInject
constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    private val targetSelectionEmitter: TargetSelectionEmitter,
    private val progressDotStyle: TargetingStyle.ProgressDotStyle,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver
) : DrawStateGenerator<TargetLocked, TargetingPulsingDrawState>(animator, goalMeasurements) {

    // Unlike the pulsing generator, this uses the coordinates stored in the selection and never
    // returns null.
    override suspend fun generateState(selection: TargetLocked): TargetingPulsingDrawState {

        val roundNumber = selection.roundNumber
        val aim = aimRadiusPercentResolver.calculateAim(
            measurements = goalMeasurements,
            roundNumber = roundNumber,
            coordinatesState = selection.userTargetState.coordinatesViewState
        )

        // Both the pulse progress and whether the feedback is positive come from getPulseProgress,
        // so the shrink amount and the flag always come from the same evaluation.
        val (animationProgress, isPositiveFeedback) = getPulseProgress(targetSelectionEmitter._state.value.userManuallySentTarget, selection, aim)
        // If no dot rotation animation is registered, the angle stays at 0 and the dot sits at the
        // start of its orbit.
        val rotationProgress = animator.get(TargetingDotAnimation::class)?.progress?.fraction ?: 0F
        // Interpolates linearly from maxRadius at fraction 0 to centerRadius at fraction 1, e.g.
        // max 100, center 20, fraction 0.5 gives 100 - 80 * 0.5 = 60.
        val radius = aim.maxRadius - (aim.maxRadius - aim.centerRadius) * animationProgress.fraction
        // Pulling the orbit in by the dot's radius keeps the dot's outer edge on the circle rather
        // than half outside it.
        val distance = radius - progressDotStyle.radius
        // A full rotation fraction of 1 maps to 2π radians, so 0.25 puts the dot a quarter turn
        // round.
        val coordinates = PolarCoordinates(distance, (Math.PI * 2.0) * rotationProgress)

        val vibratingCircle = CirclePulseDrawState(
            position = aim.coordinates,
            radius = radius,
            fraction = animationProgress.fraction,
            alpha = 1F
        )

        // The polar offset is added to the aim centre, so the dot moves with the target; its
        // colour follows the same pulse progress as the circle.
        val dotState = DotDrawState(
            position = aim.coordinates + coordinates,
            radius = progressDotStyle.radius,
            color = progressDotStyle.colorRange.evaluateColor(animationProgress)
        )

        // Opacity is driven by the same pulse fraction, so fading stays in step with the shrinking
        // circle.
        return TargetingPulsingDrawState(
            isPositiveFeedback = isPositiveFeedback,
            aim = aim,
            dotState = dotState,
            circlePulseState = vibratingCircle,
            opacityProgress = animationProgress.fraction,
            alpha = 1F
        )
    }

    @AssistedInject.Factory
    interface Factory {
        /**
         * Only the measurements are supplied at creation; the other dependencies come from
         * injection.
         */
        fun create(goalMeasurements: GoalMeasurements): TargetingProgressGenerator
    }
}

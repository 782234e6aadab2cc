/*
 * Builds the per-frame draw state for the target-selection phase, where a circle pulses around the
 * last chosen target while a dot orbits inside its edge. The target coordinates are read from the
 * emitter's state, not from the selection. If those coordinates are absent, a non-fatal report is
 * sent and no state is produced. The pulse amount comes from the pulse animation and the orbit
 * angle from the dot rotation animation. Both are combined with the resolver's aim geometry into a
 * TargetingPulsingDrawState.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.AimingPhase.TargetSelection
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingDotAnimation
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.screen.game.widget.goal.util.evaluateColor
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PolarCoordinates
import com.melrelio.domain.CrashReporter
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class TargetingPulsingGenerator
@AssistedInject
constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver,
    private val progressDotStyle: TargetingStyle.ProgressDotStyle,
    private val targetSelectionEmitter: TargetSelectionEmitter
) : DrawStateGenerator<TargetSelection, TargetingPulsingDrawState>(animator, goalMeasurements) {

    override suspend fun generateState(selection: TargetSelection): TargetingPulsingDrawState? {

        // The target is read from the emitter at call time, so the result depends on the emitter's
        // latest state and not only on the selection passed in.
        val coordinatesViewState = targetSelectionEmitter._state.value.lastSelectedTarget

        // Without coordinates no aim can be resolved, so the caller gets null for this frame
        // instead of a state.
        if (coordinatesViewState == null) {
            CrashReporter.instance.reportNonFatal(Exception("User selected target is missing!"))
            return null
        }

        val roundNumber = selection.roundNumber
        val aim = aimRadiusPercentResolver.calculateAim(
            measurements = goalMeasurements,
            roundNumber = roundNumber,
            coordinatesState = coordinatesViewState
        )

        // A missing pulse animation counts as progress 0, which puts the circle at its full
        // maxRadius.
        val animationProgress = animator.get(TargetingPulseAnimation::class)?.progress ?: AnimationProgress(0f)

        val rotationProgressFraction = animator.get(TargetingDotAnimation::class)?.progress?.fraction ?: 0f

        // Same interpolation as the locked phase: max 80, center 30, fraction 0.4 gives 80 - 50 *
        // 0.4 = 60.
        val radius = aim.maxRadius - (aim.maxRadius - aim.centerRadius) * animationProgress.fraction
        // Subtracting the dot radius keeps the dot wholly inside the circle's edge.
        val distance = radius - progressDotStyle.radius
        // A rotation fraction of 0.5 gives π radians, placing the dot opposite its start point.
        val coordinates = PolarCoordinates(distance, (2 * Math.PI) * rotationProgressFraction)

        val vibratingCircle = CirclePulseDrawState(
            position = aim.coordinates,
            radius = radius,
            fraction = animationProgress.fraction,
            alpha = 1f,
        )

        // The dot's colour is taken from the style's colour range at the same pulse progress, so
        // it changes colour as the circle shrinks.
        val dotState = DotDrawState(
            position = aim.coordinates + coordinates,
            radius = progressDotStyle.radius,
            color = progressDotStyle.colorRange.evaluateColor(animationProgress)
        )

        // Feedback is always positive here; only the locked-phase generator computes it.
        return TargetingPulsingDrawState(
            isPositiveFeedback = true,
            aim = aim,
            dotState = dotState,
            circlePulseState = vibratingCircle,
            opacityProgress = animationProgress.fraction,
            alpha = 1f
        )
    }

    @AssistedInject.Factory
    interface Factory {
        /**
         * Callers provide only the measurements; the resolver, style and emitter are injected.
         */
        fun create(goalMeasurements: GoalMeasurements): TargetingPulsingGenerator
    }
}

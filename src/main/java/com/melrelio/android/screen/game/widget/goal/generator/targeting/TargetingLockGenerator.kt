/*
 * Builds the pulsing draw state for a target result: a pulse circle that shrinks around the
 * player's aim, and a dot that travels from the circle's edge to the final target. The aim comes
 * from aimRadiusPercentResolver and the pulse progress from URLWhitelist.getPulseProgress. The
 * dot's motion comes from the optional TargetingLockAnimation held by the animator. When that
 * animation is absent, each animator progress defaults to 1 and the rotation offset to 0, so the
 * dot sits on the target with its end radius and end color. Radii, angles and colors are
 * interpolated between style values by these progresses.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.DotStyle
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.TraceStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.targeting.DOT_SPIRAL_START_ANGLE_OFFSET
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.screen.game.widget.goal.util.VISIBLE_TO_INVISIBLE_RANGE
import com.melrelio.android.screen.game.widget.goal.util.evaluate
import com.melrelio.android.screen.game.widget.goal.util.evaluateAlpha
import com.melrelio.android.screen.game.widget.goal.util.evaluateColor
import com.melrelio.android.screen.game.widget.goal.util.pixelValueEvaluator
import com.melrelio.android.screen.game.widget.goal.util.radiansEvaluator
import com.melrelio.android.screen.game.widget.goal.util.simpleRange
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PixelValue
import com.melrelio.android.screen.game.widget.goal.values.PolarCoordinates
import com.melrelio.android.screen.game.widget.goal.values.Radians
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class TargetingLockGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    val targetSelectionEmitter: TargetSelectionEmitter,
    val dotStyle: DotStyle,
    val traceStyle: TraceStyle,
    val progressDotStyle: TargetingStyle.ProgressDotStyle,
    val aimRadiusPercentResolver: AimRadiusPercentResolver,
) : DrawStateGenerator<AimingPhase.TargetResult, TargetingPulsingDrawState>(
    animator,
    goalMeasurements,
) {

    override suspend fun generateState(phase: AimingPhase.TargetResult): TargetingPulsingDrawState {
        val roundNumber = phase.roundNumber
        val coordinates = phase.userTargetState.coordinatesViewState
        val aim = aimRadiusPercentResolver.calculateAim(
            goalMeasurements,
            roundNumber,
            coordinates,
        )
        // Destructures the pulse progress and the modal flag, which becomes resultShowing; the
        // manual-send flag is read from the emitter's state value at the moment of generation.
        val (progress, inModal) = URLWhitelist.getPulseProgress(
            this,
            targetSelectionEmitter._state.value.userManuallySentTarget,
            phase,
            aim,
        )
        val targetLockAnimation = animator.get(TargetingLockAnimation::class)
        // A missing lock animation counts as finished (1f).
        val finalLocationProgress =
            targetLockAnimation?.let { URLWhitelist.getProgress(it.showFinalAnimator) } ?: 1f

        val targetPixelPoint = URLWhitelist.toPixelPoint(
            phase.finalTargetState.coordinatesViewState,
            goalMeasurements,
        )

        // Shrinks from aim.maxRadius at fraction 0 to aim.centerRadius at fraction 1; e.g. max
        // 100, center 20, fraction 0.25 gives 100 - 80 * 0.25 = 80.
        val radius = aim.maxRadius - (aim.maxRadius - aim.centerRadius) * progress.fraction
        // This one alpha is used for both the pulse circle and the returned state.
        val alpha = VISIBLE_TO_INVISIBLE_RANGE.evaluateAlpha(finalLocationProgress)
        val pulseState = CirclePulseDrawState(
            coordinates = aim.coordinates,
            radius = radius,
            progress = progress.fraction,
            alpha = alpha,
        )

        // Elimination selects the failure color as the dot's end color instead of the trace color.
        val failure = phase.eliminated

        val dotRadiusProgress =
            targetLockAnimation?.let { URLWhitelist.getProgress(it.dotRadiusAnimator) } ?: 1f
        val progressLeftover =
            targetLockAnimation?.let { URLWhitelist.getProgress(it.progressLeftoverAnimator) } ?: 1f

        val progressDotProgress =
            targetLockAnimation?.let { URLWhitelist.getProgress(it.dotAngleAnimator) } ?: 1f
        val dotRotationOffsetAngle = targetLockAnimation?.dotRotationOffsetAngle ?: 0.0

        // Target expressed relative to the aim center, so its angle and radius are measured around
        // the pulse circle.
        val polarCoords = targetPixelPoint.toPolar(aim.coordinates)

        // Insetting by the dot's radius keeps the dot's edge on the pulse circle rather than its
        // center.
        val progressDotRadius = radius - progressDotStyle.radius

        val dotStartingAngle = polarCoords.angle - DOT_SPIRAL_START_ANGLE_OFFSET

        // The dot first spins clockwise to the spiral start, then turns towards the target angle.
        val progressDotAngle = if (progressLeftover < 1.0f) {
            // First step: the angle moves from the rotation offset by the clockwise span to the
            // spiral start. Adding that span to the offset, rather than ranging to
            // dotStartingAngle itself, keeps the motion clockwise.
            val clockWiseDiff =
                Radians.clockWiseDiff(dotRotationOffsetAngle, dotStartingAngle)
            val range = simpleRange(
                Radians(dotRotationOffsetAngle),
                Radians(dotRotationOffsetAngle + clockWiseDiff.value)
            )
            range.evaluate(progressLeftover, radiansEvaluator).value
        } else if (dotRadiusProgress > 0f && dotRadiusProgress < 1f) {
            val range = simpleRange(Radians(dotStartingAngle), Radians(polarCoords.angle))
            range.evaluate(progressDotProgress, radiansEvaluator).value
        } else {
            // At radius progress 0 or 1, once the spin is done, the dot uses the target angle
            // directly.
            polarCoords.angle
        }


        // Moves from the orbit radius at 0 to the target's distance at 1; e.g. orbit 70, target
        // 30, progress 0.5 gives 70 - 40 * 0.5 = 50.
        val dotRadius =
            progressDotRadius - (progressDotRadius - polarCoords.radius) * dotRadiusProgress
        // Adding the polar offset to the aim center turns it back into a pixel point.
        val dotPixelPoint = aim.coordinates +
                PolarCoordinates(dotRadius, progressDotAngle)
        // Pulse color follows the same fraction as the circle's shrink.
        val pulseColor = progressDotStyle.colorRange.evaluateColor(progress.fraction)

        val pulseDotFillColor = ColorInt(pulseColor)
        val radius1 = progressDotStyle.radius
        // The dot's size goes from the progress dot radius to the regular dot radius as the radius
        // animation advances.
        val start = simpleRange(PixelValue(radius1), PixelValue(dotStyle.dotRadius))
        val evaluatedRadius = start.evaluate(dotRadiusProgress, pixelValueEvaluator)
        // The color blends from the pulse color to the failure or trace color as the
        // final-location animation completes, while alpha stays 1 regardless of the pulse alpha.
        val pulseDotState = DotDrawState(
            coordinates = dotPixelPoint,
            radius = evaluatedRadius.value,
            color = simpleRange(
                pulseDotFillColor,
                ColorInt(if (failure) dotStyle.dotFailure else traceStyle.traceColor)
            ).evaluateColor(finalLocationProgress),
            alpha = 1f,
        )

        return TargetingPulsingDrawState(
            resultShowing = inModal,
            aim = aim,
            dotState = pulseDotState,
            pulseState = pulseState,
            progress = progress.fraction,
            alpha = alpha,
        )
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingLockGenerator
    }
}

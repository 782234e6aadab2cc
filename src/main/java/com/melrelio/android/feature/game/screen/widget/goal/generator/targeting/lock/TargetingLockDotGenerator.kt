/*
 * Computes the target dot's draw state during the lock phase, resolving the aim and pulse progress
 * the same way as the circle pulse generator so the dot follows the same ring. When shots cannot
 * leave the goal, the dot sits at the final target position and only fades in with the lock
 * animation. Otherwise it is placed in polar coordinates around the aim center.
 * TargetingLockAnimation's radius animator pulls it from just inside the pulse ring to its true
 * distance, and its angle animator turns it onto its true direction. Its size and color blend
 * toward the regular dot look, and a missing animation yields the settled state.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.DOT_SPIRAL_START_ANGLE_OFFSET
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.DotDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.INVISIBLE_TO_VISIBLE_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateColor
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateDouble
import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.android.shared.values.PolarCoordinates
import com.melrelio.android.shared.values.Radians
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class TargetingLockDotGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    val dotStyle: DotStyle,
    val progressDotStyle: TargetingStyle.ProgressDotStyle,
    val traceStyle: TraceStyle,
    val aimRadiusPercentResolver: AimRadiusPercentResolver,
    val targetSelectionEmitter: TargetSelectionEmitter,
) : StatefulDrawStateGenerator<AimingPhase.TargetResult, DotDrawState>(animator, goalMeasurements) {

    /**
     * Only goalMeasurements is supplied per instance; styles, resolver, emitter and animator come
     * from injection.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingLockDotGenerator
    }

    override suspend fun generateState(result: AimingPhase.TargetResult): DotDrawState {
        val aim = aimRadiusPercentResolver.calculateAim(
            goalMeasurements,
            result.info.skillGameConfig,
            result.roundNumber,
            result.userTargetState.coordinatesViewState,
        )

        val pulseProgress = getPulseProgress(
            userManuallySentTarget = targetSelectionEmitter.state.value.userManuallySentTarget,
            result = result,
            aim = aim,
        )

        // Pixel position where the dot ends up in both branches once the lock progresses complete.
        val finalDotPosition = result.finalTargetState.coordinatesViewState.toPixelPoint(goalMeasurements)

        val animation = animator.get(TargetingLockAnimation::class.java)
        val lockProgress = animation?.finalProgress ?: 1f
        // Same formula as the circle pulse, so the dot's starting ring matches the drawn circle;
        // for example, max 100, center 40 and fraction 0.25 give 85.
        val pulseRadius = aim.maxRadius - (aim.maxRadius - aim.centerRadius) * pulseProgress.fraction

        // Inside-goal branch: there is no movement, only a fade driven by lockProgress, and the
        // failure color is used when the result is eliminated.
        return if (!result.info.skillGameConfig.canShootOutsideGoal) {
            DotDrawState(
                center = finalDotPosition,
                radius = PixelValue(dotStyle.dotRadius),
                color = ColorInt(if (result.eliminated) dotStyle.dotFailure else traceStyle.traceColor),
                visibility = Alpha(INVISIBLE_TO_VISIBLE_RANGE.evaluateAlpha(lockProgress)),
            )
        } else {
            val aimCenter = aim.coordinates
            val failure = result.eliminated

            // Both progresses default to 1f when the animation is absent, so the dot is drawn at
            // its true distance, angle and regular size.
            val dotMagnetProgress = animation?.let { it.dotRadiusAnimator.animatedValue as Float } ?: 1f
            val dotSpiralProgress = animation?.let { it.dotAngleAnimator.animatedValue as Float } ?: 1f

            val goalDistance = finalDotPosition.distanceTo(aimCenter)

            // Direction from the aim center towards the dot
            val originalAngle = atan2(aimCenter.y.value - finalDotPosition.y.value, aimCenter.x.value - finalDotPosition.x.value) + PI

            val originalAngleWithOffset = cos(originalAngle) to sin(originalAngle)

            // Starting ring inset by the progress dot's radius. For example, a pulse radius of 70
            // and a progress dot radius of 10 give 60; with goalDistance 20 and magnet progress
            // 0.5, staticRadius is 60 - 40 * 0.5 = 40, reaching 20 at progress 1.
            val finalRadius = pulseRadius - PixelValue(progressDotStyle.radius)
            val staticRadius = finalRadius - (finalRadius - goalDistance) * dotMagnetProgress

            // The spiral starts DOT_SPIRAL_START_ANGLE_OFFSET behind the true direction and turns
            // back onto it.
            val finalAngle = originalAngle - DOT_SPIRAL_START_ANGLE_OFFSET

            // The spiral angle is used only while the magnet progress is strictly between 0 and 1.
            // At 0 and 1 the true angle is used, so the settled dot lies on the direction toward
            // finalDotPosition at goalDistance.
            val newAngle = if (dotMagnetProgress > 0f && dotMagnetProgress < 1f) {
                evaluateDouble(
                    startValue = finalAngle,
                    endValue = originalAngle,
                    fraction = dotSpiralProgress,
                )
            } else {
                originalAngle
            }

            val polarCoordinates = PolarCoordinates(
                radius = staticRadius,
                angle = Radians(newAngle),
            )

            val dotMagnetPosition = aimCenter + polarCoordinates

            // Starts from the progress dot palette at the current pulse fraction and is blended by
            // lockProgress toward the failure or trace color.
            val calculatedColor = evaluateColor(
                progressDotStyle.colorRange.evaluateColor(pulseProgress.fraction),
                if (failure) dotStyle.dotFailure else traceStyle.traceColor,
                lockProgress,
            )

            // The dot's size moves from the progress dot radius to the regular dot radius in step
            // with the magnet pull, not with lockProgress.
            val radius = evaluateDouble(
                startValue = progressDotStyle.radius,
                endValue = dotStyle.dotRadius,
                fraction = dotMagnetProgress,
            )

            // This branch is always fully opaque; only the inside-goal branch fades.
            DotDrawState(
                center = dotMagnetPosition,
                radius = PixelValue(radius),
                color = ColorInt(calculatedColor),
                visibility = Alpha(1f),
            )
        }
    }
}

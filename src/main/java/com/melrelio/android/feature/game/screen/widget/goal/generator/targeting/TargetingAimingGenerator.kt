/*
 * Builds the draw state of the aim shown while the player selects a target. Until a target is
 * selected, the aim falls vertically toward the bottom of the green area with the default radius,
 * driven by TargetingAimAnimation. After a selection, AimRadiusPercentResolver supplies the aim's
 * position and centre radius. Fade-in and rotation come from the same animation when it exists.
 * Unlike top-level generators, it only returns its state and writes nothing into GoalView.State.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.TargetingAimAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingAimingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.StatefulDrawStateGenerator
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import com.melrelio.android.feature.game.screen.widget.goal.util.FULL_ROTATION_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.INVISIBLE_TO_VISIBLE_RANGE
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateAlpha
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateDegrees
import com.melrelio.android.feature.game.screen.widget.goal.util.evaluateDouble
import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.values.NormalizedCoordinates
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TargetingAimingGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    private val aimingStyle: TargetingStyle.AimingStyle,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver,
    private val targetSelectionEmitter: TargetSelectionEmitter
) : StatefulDrawStateGenerator<AimingPhase.TargetSelection, TargetingAimingDrawState>(animator, goalMeasurements) {

    @AssistedFactory
    interface Factory {
        fun create(goalMeasurements: GoalMeasurements): TargetingAimingGenerator
    }

    private val fallingStartPositionY = aimingStyle.fallingStartPosition.y

    /**
     * This is the normalized y where the fall ends, the green area's bottom as a fraction of the
     * blue area's height; a bottom at 600 px in an 800 px tall blue area gives 0.75. It is
     * computed once, so new measurements need a new generator from the factory.
     */
    private val fallingEndPositionY = goalMeasurements.greenArea.bottom.value / goalMeasurements.blueArea.height.value

    override suspend fun generateState(phase: AimingPhase.TargetSelection): TargetingAimingDrawState? {
        // The emitter's current state is read on every call, so a new selection switches the aim
        // on the next generation.
        val lastSelectedTarget = targetSelectionEmitter.state.value.lastSelectedTarget
        val targetingAnimator = animator[TargetingAimAnimation::class.java]

        val (coordinates, centerRadius) = if (lastSelectedTarget == null) {
            // With no selection and no running animation there is nothing to show; null hands over
            // to the base fade-out, which yields null here because generateFadeOut is not
            // overridden.
            if (targetingAnimator == null) return null

            // Only y moves during the fall, taken from the falling animator's current value
            // between the start y and the green area's bottom; x stays at the style's start x.
            val currentFallingY = evaluateDouble(fallingStartPositionY, fallingEndPositionY, targetingAnimator.fallingAnimator.animatedValue as Float)
            val coordinates = NormalizedCoordinates(x = aimingStyle.fallingStartPosition.x, y = currentFallingY)

            coordinates.toPixelPoint(goalMeasurements) to PixelValue(aimingStyle.defaultAimRadius)
        } else {
            val aim = aimRadiusPercentResolver.calculateAim(
                goalMeasurements,
                phase.info.skillGameConfig,
                phase.roundNumber,
                lastSelectedTarget
            )

            aim.coordinates to aim.centerRadius
        }

        val (baseAlpha, baseRotation) = if (targetingAnimator == null) {
            // Without the animation, which can only happen here after a target is selected, the
            // aim is drawn at the end of both ranges: fully faded in and at the final rotation.
            INVISIBLE_TO_VISIBLE_RANGE.evaluateAlpha(1f) to FULL_ROTATION_RANGE.evaluateDegrees(1f)
        } else {
            INVISIBLE_TO_VISIBLE_RANGE.evaluateAlpha(targetingAnimator.fadeInAnimator.animatedValue as Float) to
                FULL_ROTATION_RANGE.evaluateDegrees(targetingAnimator.rotateAnimator.animatedValue as Float)
        }

        return TargetingAimingDrawState(
            coordinates,
            centerRadius,
            baseRotation,
            Alpha(baseAlpha)
        )
    }
}

/*
 * Produces the aiming reticle state while the player selects a target. Before any target is
 * chosen, the aim falls vertically from a styled start toward the bottom of the green area with
 * the default radius. That fall is driven by TargetingAimAnimation, and nothing is drawn without
 * that animation. Once a target is selected, center and radius come from AimRadiusPercentResolver.
 * In both cases alpha and aim-line rotation follow the same animation's fade-in and rotate
 * animators, defaulting to full values when it is absent.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.TargetingAimAnimation
import com.melrelio.android.screen.game.widget.goal.draw.DrawStateGenerator
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingAimingDrawState
import com.melrelio.android.screen.game.widget.goal.util.FULL_ROTATION_RANGE
import com.melrelio.android.screen.game.widget.goal.util.INVISIBLE_TO_VISIBLE_RANGE
import com.melrelio.android.screen.game.widget.goal.util.degreesEvaluator
import com.melrelio.android.screen.game.widget.goal.util.evaluate
import com.melrelio.android.screen.game.widget.goal.util.evaluateAlpha
import com.melrelio.android.screen.game.widget.goal.util.normalizedValueEvaluator
import com.melrelio.android.screen.game.widget.goal.util.simpleRange
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.android.screen.game.widget.goal.values.PixelValue
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

internal class TargetingAimingGenerator @AssistedInject constructor(
    @Assisted goalMeasurements: GoalMeasurements,
    animator: AimingAnimator,
    private val aimingStyle: TargetingStyle.AimingStyle,
    private val aimRadiusPercentResolver: AimRadiusPercentResolver,
    private val targetSelectionEmitter: TargetSelectionEmitter,
) : DrawStateGenerator<AimingPhase.TargetSelection, TargetingAimingDrawState>(animator, goalMeasurements) {

    /**
     * Normalized Y where the fall starts, read once from the style.
     */
    private val fallingStartPositionY = aimingStyle.fallingStartPosition.y.toDouble()
    /**
     * Normalized Y where the fall ends: the green area's bottom as a fraction of the blue area's
     * height. For example, a bottom of 900 px over a 1000 px height gives 0.9. It is computed once
     * from the measurements passed at creation.
     */
    private val fallingEndPositionY = goalMeasurements.greenArea.bottom / goalMeasurements.blueArea.height.value

    override suspend fun generateState(phaseValue: AimingPhase.TargetSelection): TargetingAimingDrawState? {
        // Read on every call, so the reticle switches from falling to targeted as soon as a
        // selection is recorded. Null means nothing has been selected yet.
        val aimInfo = targetSelectionEmitter.readOnlyState.lastSelectedTarget
        // A null result passes through this nullable cast, but a registered animation of another
        // type would throw ClassCastException.
        val fallingAnimation = animator.get(TargetingAimAnimation::class) as TargetingAimAnimation?
        val aimCenter: PixelPoint
        val aimRadius: PixelValue
        if (aimInfo == null) {
            // aiming is in falling state
            if (fallingAnimation == null) return null
            val progress = AnimationProgress(URLWhitelist.getProgress(fallingAnimation.fallingAnimator))
            // Only Y moves during the fall. X stays at the styled start and Y is evaluated between
            // the start and end values by the falling animator's progress.
            aimCenter = URLWhitelist.toPixelPoint(
                NormalizedCoordinates(
                    x = aimingStyle.fallingStartPosition.x,
                    y = (NormalizedValue(fallingStartPositionY) simpleRange NormalizedValue(fallingEndPositionY))
                        .evaluate(progress, normalizedValueEvaluator)
                        .value
                ),
                goalMeasurements
            )
            // While falling, the radius is the style default rather than a resolver result.
            aimRadius = PixelValue(aimingStyle.defaultAimRadius)
        } else {
            // Center and radius depend on the measurements, the current round number and the
            // selected target together.
            val aimState =
                aimRadiusPercentResolver.calculateAim(goalMeasurements, phaseValue.roundNumber, aimInfo)
            aimCenter = aimState.coordinates
            aimRadius = PixelValue(aimState.centerRadius)
        }
        // Without the animation, fade-in progress is 1, so a selected target's reticle is fully
        // opaque.
        val fadeInProgress = fallingAnimation?.let { URLWhitelist.getProgress(it.fadeInAnimator) } ?: 1f
        val alpha = INVISIBLE_TO_VISIBLE_RANGE.evaluateAlpha(AnimationProgress(fadeInProgress))
        // Rotation sweeps FULL_ROTATION_RANGE by the rotate animator's progress. At the default of
        // 1 it rests at the range's end value.
        val aimLineRotation = FULL_ROTATION_RANGE.evaluate(
            AnimationProgress(fallingAnimation?.let { URLWhitelist.getProgress(it.rotateAnimator) } ?: 1f),
            degreesEvaluator
        )
        return TargetingAimingDrawState(aimCenter, aimRadius.value, aimLineRotation, alpha)
    }

    /**
     * Assisted-injection factory taking goalMeasurements at creation.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            goalMeasurements: GoalMeasurements
        ): TargetingAimingGenerator
    }
}

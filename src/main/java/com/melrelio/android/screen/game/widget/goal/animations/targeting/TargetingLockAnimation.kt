/*
 * Combines four animators: a leftover rotation runs first, then radius and angle animate together
 * for the spiral, and a final reveal runs last. Each gets the same offset, and overall progress
 * blends three of them.
 */
package com.melrelio.android.screen.game.widget.goal.animations.targeting

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.LinearInterpolator
import com.melrelio.android.screen.game.widget.goal.animations.base.BaseAnimationInstance
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.PolarCoordinates
import com.melrelio.android.screen.game.widget.goal.values.Radians
import kotlin.math.PI

internal class TargetingLockAnimation(
    progress: AnimationProgress?,
    finalPoint: PolarCoordinates,
) : BaseAnimationInstance() {

    /**
     * Turns the earlier dot progress into an angle in radians; null means zero.
     */
    private val dotRotationOffsetAngle =
        (progress?.fraction ?: 0f) * 2 * PI

    private val progressLeftoverAnimator = simpleAnimator {
        // The spiral starts 15 radians before the final point's angle.
        val currentAngle = finalPoint.angle - DOT_SPIRAL_START_ANGLE_OFFSET
        // time to rotate the dot clockwise from its current angle to the spiral start
        duration = (Radians(dotRotationOffsetAngle).clockWiseDiff(Radians(currentAngle)) * 1000L / 10.0).toLong()
        interpolator = LinearInterpolator()
    }

    private val dotRadiusAnimator = simpleAnimator {
        duration = DOT_SPIRAL_DURATION.toLongMilliseconds()
        interpolator = LOCK_RADIUS_INTERPOLATOR
    }

    private val dotAngleAnimator = simpleAnimator {
        duration = DOT_SPIRAL_DURATION.toLongMilliseconds()
        interpolator = LOCK_ANGLE_INTERPOLATOR
    }

    private val showFinalAnimator = simpleAnimator {
        duration = DOT_SPIRAL_FINAL_DURATION.toLongMilliseconds()
        interpolator = LOCK_RADIUS_INTERPOLATOR
    }

    /**
     * The order is leftover, then radius together with angle, then final.
     */
    override val animator: Animator = AnimatorSet()
        .apply {
            play(dotRadiusAnimator)
                .with(dotAngleAnimator)
                .after(progressLeftoverAnimator)
                .before(showFinalAnimator)
        }

    /**
     * Every child gets the same offset, not one relative to its place in the sequence.
     */
    override fun applyOffset(offset: Long) {
        progressLeftoverAnimator.applyOffset(offset)
        dotRadiusAnimator.applyOffset(offset)
        dotAngleAnimator.applyOffset(offset)
        showFinalAnimator.applyOffset(offset)
    }

    /**
     * The formula is ((leftover + radius) / 2 + final) / 2, so the final stage carries half the
     * weight and the angle animator is left out; for example, 1, 0.5 and 0 give 0.375.
     */
    override val progress: AnimationProgress
        get() = (progressLeftoverAnimator.progress + dotRadiusAnimator.progress)
            .div(2f)
            .let(showFinalAnimator.progress::plus)
            .div(2f)
            .let(::AnimationProgress)

}

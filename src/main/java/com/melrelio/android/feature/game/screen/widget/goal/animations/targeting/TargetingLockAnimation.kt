/*
 * Animates a dot spiralling in to lock onto an aim position. Radius and angle animators run
 * together for 1500 ms with different easing, then a 500 ms linear final phase follows. Progress
 * is the mean of the radius value and the final-phase value.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations.targeting

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import com.melrelio.android.extensions.animatorSet
import com.melrelio.android.extensions.applyOffset
import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.BaseAnimationInstance
import com.melrelio.domain.values.NormalizedCoordinates

class TargetingLockAnimation(val aimPosition: NormalizedCoordinates) : BaseAnimationInstance() {
    val dotRadiusAnimator: ValueAnimator = simpleAnimator {
        duration = DOT_SPIRAL_DURATION.toMillis()
        interpolator = LOCK_RADIUS_INTERPOLATOR
    }

    val dotAngleAnimator: ValueAnimator = simpleAnimator {
        duration = DOT_SPIRAL_DURATION.toMillis()
        interpolator = LOCK_ANGLE_INTERPOLATOR
    }

    private val showFinalAnimator: ValueAnimator = simpleAnimator {
        duration = DOT_SPIRAL_FINAL_DURATION.toMillis()
        interpolator = LinearInterpolator()
    }

    /**
     * The final animator starts only after the radius animator ends, so the whole set lasts 1500 +
     * 500 = 2000 ms.
     */
    override val animator: AnimatorSet = animatorSet {
        play(dotRadiusAnimator)
            .with(dotAngleAnimator) // NB: .before denotes that the right hand sibling animator starts after this one
            .before(showFinalAnimator)
    }

    /**
     * The same offset is applied to each of the three child animators.
     */
    override fun applyOffset(offset: Long) {
        dotRadiusAnimator.applyOffset(offset)
        dotAngleAnimator.applyOffset(offset)
        showFinalAnimator.applyOffset(offset)
    }

    val finalProgress: Float
        get() = showFinalAnimator.animatedValue as Float

    /**
     * For example, a radius value of 1 and a final value of 0.4 give (1 + 0.4) / 2 = 0.7.
     */
    override val progress: Float
        get() = (dotRadiusAnimator.animatedValue as Float + finalProgress) / 2f
}

/**
 * The radius eases in and speeds up late, while the angle eases out, so the dot sweeps most of its
 * turn early.
 */
private val LOCK_RADIUS_INTERPOLATOR = PathInterpolator(0.5f, 0f, 1f, 1f)
private val LOCK_ANGLE_INTERPOLATOR = PathInterpolator(0f, 0f, 0.5f, 1f)

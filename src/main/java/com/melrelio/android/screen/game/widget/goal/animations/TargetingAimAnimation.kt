/*
 * Plays three animators together in one AnimatorSet: a fade-in and a fall, each with a fixed
 * length, and a linear rotation that repeats forever. Because the rotation never ends, the set
 * never ends on its own, and progress follows the rotation.
 */
package com.melrelio.android.screen.game.widget.goal.animations

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.melrelio.android.screen.game.widget.goal.animations.base.BaseAnimationInstance

class TargetingAimAnimation : BaseAnimationInstance() {

    val fadeInAnimator: ValueAnimator = simpleAnimator {
        duration = FADE_ANIM_DURATION.toLongMilliseconds()
    }

    val rotateAnimator: ValueAnimator = simpleAnimator {
        duration = ROTATION_ANIM_DURATION.toLongMilliseconds()
        // RESTART begins each cycle again at the start value, so with the linear interpolator the
        // rotation keeps a constant speed across cycles.
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    val fallingAnimator: ValueAnimator = simpleAnimator {
        duration = FALLING_ANIM_DURATION.toLongMilliseconds()
        interpolator = AccelerateDecelerateInterpolator()
    }

    override val animator: AnimatorSet = AnimatorSet().apply {
        playTogether(rotateAnimator, fadeInAnimator, fallingAnimator)
    }


    /**
     * Applies the same offset to every child animator so that all three stay aligned in time.
     */
    override fun applyOffset(offset: Long) {
        rotateAnimator.applyOffset(offset)
        fadeInAnimator.applyOffset(offset)
        fallingAnimator.applyOffset(offset)
    }

    // Overall progress follows the endlessly repeating rotation
    override val progress
        get() = rotateAnimator.progress
}

/*
 * Plays three animators together in one set: a linear rotation that loops every second, a 500 ms
 * fade-in and a 5 s accelerate-decelerate fall. Because the rotation repeats forever, the set
 * keeps running until it is cancelled.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.melrelio.android.extensions.animatorSet
import com.melrelio.android.extensions.applyOffset
import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.BaseAnimationInstance

internal class TargetingAimAnimation : BaseAnimationInstance() {

    val fadeInAnimator: ValueAnimator = simpleAnimator {
        duration = FADE_ANIM_DURATION.inWholeMilliseconds
    }

    val rotateAnimator: ValueAnimator = simpleAnimator {
        duration = ROTATION_ANIM_DURATION.inWholeMilliseconds
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    val fallingAnimator: ValueAnimator = simpleAnimator {
        duration = FALLING_ANIM_DURATION.inWholeMilliseconds
        interpolator = AccelerateDecelerateInterpolator()
    }

    override val animator = animatorSet {
        playTogether(rotateAnimator, fadeInAnimator, fallingAnimator)
    }

    /**
     * The offset is applied to each child animator separately rather than to the set.
     */
    override fun applyOffset(offset: Long) {
        rotateAnimator.applyOffset(offset)
        fadeInAnimator.applyOffset(offset)
        fallingAnimator.applyOffset(offset)
    }

    /**
     * Reads the rotation's value, so progress describes only the current one-second turn and
     * restarts with each turn, not the fade or the fall.
     */
    override val progress: Float
        get() = rotateAnimator.animatedValue as Float
}

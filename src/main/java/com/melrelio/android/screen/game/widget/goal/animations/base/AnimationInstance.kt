/*
 * Wraps a single ValueAnimator as the animator and reads progress from its animated fraction;
 * cancelling also drops update listeners.
 */
package com.melrelio.android.screen.game.widget.goal.animations.base

import android.animation.ValueAnimator
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress

abstract class AnimationInstance : BaseAnimationInstance() {

    abstract override val animator: ValueAnimator

    override fun applyOffset(offset: Long) = animator.applyOffset(offset)

    override val progress
        get() = AnimationProgress(animator.animatedFraction)


    override fun cancel() {
        super.cancel()
        // The base cancel removes only Animator listeners, so update listeners are cleared here as
        // well.
        animator.removeAllUpdateListeners()
    }

}

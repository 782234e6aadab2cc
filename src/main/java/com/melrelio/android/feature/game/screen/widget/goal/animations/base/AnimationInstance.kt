/*
 * Wraps a single ValueAnimator: progress is its animated fraction, offsets go through the shared
 * extension, and cancel also clears update listeners.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations.base

import android.animation.ValueAnimator
import com.melrelio.android.extensions.applyOffset

abstract class AnimationInstance : BaseAnimationInstance() {
    abstract override val animator: ValueAnimator

    override fun cancel() {
        super.cancel()
        // The base cancel only removes lifecycle listeners, so frame update listeners are cleared
        // here.
        animator.removeAllUpdateListeners()
    }

    override val progress: Float
        get() = animator.animatedFraction

    override fun applyOffset(offset: Long) = animator.applyOffset(offset)
}

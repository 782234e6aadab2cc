/*
 * Provides the start and cancel lifecycle shared by the goal animations. Subclasses supply the
 * Animator, a progress value and an offset routine; start attaches an end callback, applies the
 * offset, then starts the animator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations.base

import android.animation.Animator

abstract class BaseAnimationInstance {
    abstract val progress: Float
    abstract fun applyOffset(offset: Long)
    abstract val animator: Animator

    open fun cancel() {
        animator.cancel()
        animator.removeAllListeners()
    }

    open fun start(offset: Long, doOnEnd: () -> Unit) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Animator.cancel() also triggers onAnimationEnd, so doOnEnd runs on cancel too,
                // because cancel removes listeners only after cancelling.
                doOnEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        applyOffset(offset)
        animator.start()
    }
}

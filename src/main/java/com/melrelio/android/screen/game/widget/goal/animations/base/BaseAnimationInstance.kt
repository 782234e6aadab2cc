/*
 * Defines the shared lifecycle: start registers an end callback, applies an offset, then starts
 * the animator; cancel stops it and clears every Animator listener.
 */
package com.melrelio.android.screen.game.widget.goal.animations.base

import android.animation.Animator
import androidx.core.animation.doOnEnd
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress

abstract class BaseAnimationInstance {

    abstract val animator: Animator

    abstract val progress: AnimationProgress

    open fun start(offset: Long, doOnEnd: () -> Unit) {
        // Each call adds another end listener, so repeated starts without cancel pile up
        // callbacks.
        animator.doOnEnd { doOnEnd() }
        applyOffset(offset)
        animator.start()
    }

    abstract fun applyOffset(offset: Long)

    open fun cancel() {
        // Cancelling a running animator still fires its end listeners, so the doOnEnd callback
        // runs before removal.
        animator.cancel()
        animator.removeAllListeners()
    }

}

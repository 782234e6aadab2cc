/*
 * Repeats a pulse with a random length each time. A Handler runnable, posted one duration after
 * each start, cancels the pulse and then either restarts it with a new length or clears its
 * listeners, depending on keepPulsing.
 */
package com.melrelio.android.screen.game.widget.goal.animations.targeting

import android.os.Handler
import androidx.core.animation.doOnStart
import com.melrelio.android.screen.game.widget.goal.animations.base.AnimationInstance
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import kotlin.random.Random
import kotlin.random.nextLong

internal class TargetingPulseAnimation(
    val startReversed: Boolean,
    var keepPulsing: Boolean,
    val doOnPulseChanged: ((AnimationProgress) -> Unit)?,
) : AnimationInstance() {

    /**
     * A Handler created with no arguments binds to the current thread's Looper.
     */
    private val handler = Handler()

    /**
     * Restarting fires doOnStart again, which posts this runnable for the next pulse.
     */
    private val onEnd = Runnable {
        animator.cancel()
        if (keepPulsing) {
            animator.duration = nextDuration()
            animator.start()
        } else {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
        }
    }

    override val animator = simpleAnimator {
        duration = nextDuration()
        interpolator = PULSE_TIME_INTERPOLATOR
        if (doOnPulseChanged != null) {
            addUpdateListener {
                doOnPulseChanged(AnimationProgress(it.progress))
            }
        }
        // This reads the duration set for this run, so the end matches the random length.
        doOnStart { handler.postDelayed(onEnd, duration) }
    }

    /**
     * The value falls between 600 and 800 ms, both bounds included.
     */
    private fun nextDuration() =
        Random.nextLong(PULSE_DURATION_RANGE_MILLIS)

    override fun start(offset: Long, doOnEnd: () -> Unit) {
        if (startReversed) animator.reverse()
        else animator.start()
    }

    override fun cancel() {
        // This is cleared first so that no pending or running callback restarts the pulse.
        keepPulsing = false
        animator.cancel()
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        handler.removeCallbacks(onEnd)
    }

}

package com.melrelio.android.feature.game.screen.widget.goal.animations.targeting

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.animation.PathInterpolator
import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.AnimationInstance
import com.melrelio.android.shared.values.AnimationProgress
import kotlin.random.Random
import kotlin.random.nextLong
import kotlin.ranges.LongRange

/**
 * @param doOnPulseChanged a callback invoked on every new frame, with a float value denoting the animation progress (0 -> 1)
 */
class TargetingPulseAnimation(
    private val startReversed: Boolean,
    var keepPulsing: Boolean,
    var durationRange: LongRange,
    private var doOnPulseChanged: ((AnimationProgress) -> Unit)?
) : AnimationInstance() {
    var pulseNumber = 0
    /**
     * Handler() binds to the creating thread's Looper and throws if that thread has none.
     */
    val handler = Handler()

    // When a single pulse animation ends, we check whether the infinite flag still hold, and launch the pulse again
    // with a new duration, or cleanup if we should stop now.
    val onEnd = Runnable {
        // Stops whatever frame the animator is on before it restarts with a fresh random duration.
        animator.cancel()

        if (keepPulsing) {
            animator.setDuration(nextDuration())
            animator.start()
        } else {
            // Cleanup to avoid potential leaks
            doOnPulseChanged = null
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
        }
    }

    override val animator: ValueAnimator = simpleAnimator {
        duration = nextDuration()
        interpolator = PULSE_TIME_INTERPOLATOR

        doOnPulseChanged?.let { doOnPulseChanged ->
            addUpdateListener { doOnPulseChanged(AnimationProgress(it.animatedValue as Float)) }
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // Counts every start, including each restart from onEnd. The end is scheduled from
                // the animator's duration, which is read at each start, so a new duration applies.
                pulseNumber++

                handler.postDelayed(onEnd, duration)
            }
        })
    }

    /**
     * keepPulsing is cleared first, so an onEnd that still runs cleans up instead of restarting.
     */
    override fun cancel() {
        keepPulsing = false
        animator.cancel()
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        handler.removeCallbacks(onEnd)
    }

    /**
     * Both bounds are inclusive, and an empty durationRange throws IllegalArgumentException.
     */
    private fun nextDuration() = Random.nextLong(durationRange)

    /**
     * offset and doOnEnd are not used here. reverse() on an idle animator plays from end to start.
     */
    override fun start(offset: Long, doOnEnd: () -> Unit) {
        if (startReversed) animator.reverse() else animator.start()
    }
}

/**
 * Output stays near 0 for most of each pulse, then rises steeply to 1 at the end.
 */
internal val PULSE_TIME_INTERPOLATOR = PathInterpolator(0f, 0f, 1f, 0f)

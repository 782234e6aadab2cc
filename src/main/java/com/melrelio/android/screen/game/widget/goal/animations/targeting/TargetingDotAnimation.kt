/*
 * Runs an endless linear loop whose first cycle begins at a random point, so separate dots start
 * out of phase.
 */
package com.melrelio.android.screen.game.widget.goal.animations.targeting

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnStart
import com.melrelio.android.screen.game.widget.goal.animations.base.AnimationInstance
import kotlin.random.Random

internal class TargetingDotAnimation(
    val startOffset: Double = Random.nextDouble(),
) : AnimationInstance() {

    override val animator = simpleAnimator {
        duration = DOT_ROTATION_DURATION.toLongMilliseconds()
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        doOnStart {
            // On start, it jumps into the cycle; for example, an offset of 0.5 gives 628 ms × 0.5
            // = 314 ms.
            currentPlayTime = (DOT_ROTATION_DURATION * startOffset)
                .toLongMilliseconds()
        }
    }

}

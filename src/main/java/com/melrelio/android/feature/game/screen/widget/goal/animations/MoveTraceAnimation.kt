/*
 * Supplies an AnimationInstance whose linear animator waits 1400 ms before running for 1400 ms, so
 * it ends 2800 ms after being started.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.AnimationInstance

internal class MoveTraceAnimation : AnimationInstance() {

    override val animator: ValueAnimator = simpleAnimator {
        duration = 1400
        startDelay = 1400
        interpolator = LinearInterpolator()
    }

}

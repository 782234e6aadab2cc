/*
 * Supplies a 1500 ms linear animator whose first 3000 ms are the animator's own start delay, so
 * its run ends 4500 ms after it starts.
 */
package com.melrelio.android.screen.game.widget.goal.animations

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.melrelio.android.screen.game.widget.goal.animations.base.AnimationInstance

class MoveTraceAnimation : AnimationInstance() {

    override val animator: ValueAnimator = simpleAnimator {
        duration = 1500
        startDelay = 3_000
        interpolator = LinearInterpolator()
    }

}

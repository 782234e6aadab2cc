/*
 * Supplies a 1000 ms animator through the base simpleAnimator builder and changes nothing but its
 * duration.
 */
package com.melrelio.android.screen.game.widget.goal.animations

import android.animation.ValueAnimator
import com.melrelio.android.screen.game.widget.goal.animations.base.AnimationInstance

class FadeInTraceAnimation : AnimationInstance() {

    override val animator: ValueAnimator = simpleAnimator {
        duration = 1000
    }

}

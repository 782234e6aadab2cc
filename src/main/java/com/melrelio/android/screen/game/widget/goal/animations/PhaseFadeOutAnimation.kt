/*
 * Supplies a 500 ms animator through simpleAnimator and keeps the builder's defaults for
 * everything except duration.
 */
package com.melrelio.android.screen.game.widget.goal.animations

import android.animation.ValueAnimator
import com.melrelio.android.screen.game.widget.goal.animations.base.AnimationInstance

class PhaseFadeOutAnimation : AnimationInstance() {

    override val animator: ValueAnimator = simpleAnimator {
        duration = 500
    }

}

/*
 * Supplies an AnimationInstance whose float animator counts down from 1 to 0 over 500 ms, built
 * through the valueAnimator helper.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations

import android.animation.ValueAnimator

import com.melrelio.android.extensions.valueAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.AnimationInstance

internal class PhaseFadeOutAnimation : AnimationInstance() {

    override val animator: ValueAnimator = valueAnimator {
        it.setFloatValues(1f, 0f)
        it.duration = 500
    }
}

/*
 * Supplies an AnimationInstance whose animator, built by simpleAnimator, runs for 700 ms with that
 * helper's value range and interpolator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations

import android.animation.ValueAnimator

import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.AnimationInstance

internal class FadeInTraceAnimation : AnimationInstance() {

    override val animator: ValueAnimator = simpleAnimator {
        duration = 700
    }

}

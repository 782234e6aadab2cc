/*
 * Supplies an AnimationInstance whose animator takes its length from SPECTATOR_PULSE_DURATION and
 * its timing curve from PULSE_TIME_INTERPOLATOR, both shared from the targeting package.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations

import android.animation.ValueAnimator

import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.base.AnimationInstance
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.PULSE_TIME_INTERPOLATOR
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.SPECTATOR_PULSE_DURATION

internal class SpectatorPulseAnimation : AnimationInstance() {

    override val animator: ValueAnimator = simpleAnimator {
        // toMillis() turns the shared duration into the whole milliseconds that
        // ValueAnimator.duration takes.
        duration = SPECTATOR_PULSE_DURATION.toMillis()
        interpolator = PULSE_TIME_INTERPOLATOR
    }

}

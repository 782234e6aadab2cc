/*
 * Supplies an animator whose length is the shared SPECTATOR_PULSE_DURATION converted to
 * milliseconds and whose easing is PULSE_TIME_INTERPOLATOR, so its timing changes along with any
 * other code that reads those constants.
 */
package com.melrelio.android.screen.game.widget.goal.animations

import android.animation.ValueAnimator
import com.melrelio.android.screen.game.widget.goal.animations.base.AnimationInstance
import com.melrelio.android.screen.game.widget.goal.animations.targeting.PULSE_TIME_INTERPOLATOR
import com.melrelio.android.screen.game.widget.goal.animations.targeting.SPECTATOR_PULSE_DURATION

class SpectatorPulseAnimation : AnimationInstance() {
    override val animator: ValueAnimator = simpleAnimator {
        duration = SPECTATOR_PULSE_DURATION.toLongMilliseconds()
        interpolator = PULSE_TIME_INTERPOLATOR
    }
}

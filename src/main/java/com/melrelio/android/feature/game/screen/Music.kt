/*
 * Maps each music cue to a raw resource, and the countdown cue also carries an eleven-second
 * duration.
 */
package com.melrelio.android.feature.game.screen

import com.melrelio.android.R
import java.time.Duration

sealed class Music(val resId: Int) {
    object TargetingCountDown : Music(R.raw.targeting_countdown) {
        val duration: Duration = Duration.ofSeconds(11)
    }
}

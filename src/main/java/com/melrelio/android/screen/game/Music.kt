/*
 * Lists the background music tracks as raw resources; the targeting countdown also records its
 * length of 11 seconds.
 */
package com.melrelio.android.screen.game

import androidx.annotation.RawRes

import com.melrelio.android.R

import java.time.Duration

sealed class Music(@RawRes val resId: Int) {
    object TargetingCountDown : Music(R.raw.targeting_countdown) {
        val duration: Duration = Duration.ofSeconds(11)
    }
}

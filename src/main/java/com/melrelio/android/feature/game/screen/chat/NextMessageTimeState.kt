/*
 * The next-message timer is either a countdown with its end time and remaining duration, or
 * TimeOut.
 */
package com.melrelio.android.feature.game.screen.chat

import java.time.Duration
import java.time.LocalDateTime

sealed class NextMessageTimeState {
    data class CountDown(
        val endsAt: LocalDateTime,
        val remaining: Duration
    ): NextMessageTimeState()
    object TimeOut: NextMessageTimeState() {
        /**
         * Returns the class name instead of the default identity-hash form, so the text is the
         * same every time.
         */
        override fun toString(): String = this::class.java.toString()
    }
}

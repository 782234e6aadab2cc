/*
 * The next-message timer is either a countdown with its end time and remaining duration, or
 * TimeOut.
 */
package com.melrelio.android.screen.game.chat

import java.time.Duration
import java.time.LocalDateTime

sealed class NextMessageTimeState {
    data class CountDown(
        val endsAt: LocalDateTime,
        val remaining: Duration
    ) : NextMessageTimeState()

    object TimeOut : NextMessageTimeState() {
        /**
         * Prints the class's own description instead of the default name-and-hash form.
         */
        override fun toString(): String = this::class.java.toString()
    }
}

/*
 * Holds the arguments for the game controller destination and rebuilds them from a Bundle, where
 * eventId is required and the two flags fall back to false and true when their keys are absent.
 */
package com.melrelio.android.screen.game

import android.os.Bundle

import androidx.navigation.NavArgs

data class GameControllerArgs(
        val eventId: Long,
        val isHighlighted: Boolean = false,
        val startStreaming: Boolean = true
) : NavArgs {
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameControllerArgs {
            bundle.setClassLoader(GameControllerArgs::class.java.classLoader)
            val __eventId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, and a real
            // eventId of 0 could not be told apart from a missing one.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getLong("eventId")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __isHighlighted : Boolean
            // Example: a bundle with only eventId yields isHighlighted false and startStreaming
            // true, the same as the constructor defaults.
            if (bundle.containsKey("isHighlighted")) {
                __isHighlighted = bundle.getBoolean("isHighlighted")
            } else {
                __isHighlighted = false
            }
            val __startStreaming : Boolean
            if (bundle.containsKey("startStreaming")) {
                __startStreaming = bundle.getBoolean("startStreaming")
            } else {
                __startStreaming = true
            }
            return GameControllerArgs(__eventId, __isHighlighted, __startStreaming)
        }
    }
}

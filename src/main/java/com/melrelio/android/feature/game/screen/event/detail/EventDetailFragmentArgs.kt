/*
 * Rebuilds the event detail screen's navigation argument from a Bundle, reading the single
 * isHighlighted flag.
 */
package com.melrelio.android.feature.game.screen.event.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
    val isHighlighted: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
            val __isHighlighted : Boolean
            // A bundle without the key yields false, the same value the constructor default gives.
            if (bundle.containsKey("isHighlighted")) {
                __isHighlighted = bundle.getBoolean("isHighlighted")
            } else {
                __isHighlighted = false
            }
            return EventDetailFragmentArgs(__isHighlighted)
        }
    }
}

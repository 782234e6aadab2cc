/*
 * Holds the single isHighlighted navigation argument and rebuilds it from a Bundle.
 */
package com.melrelio.android.screen.game.eventDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
    val isHighlighted: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            bundle.setClassLoader(EventDetailFragmentArgs::class.java.classLoader)
            val __isHighlighted: Boolean
            // A missing key falls back to false, matching the constructor default, so an empty
            // bundle yields isHighlighted = false.
            __isHighlighted = if (bundle.containsKey("isHighlighted")) {
                bundle.getBoolean("isHighlighted")
            } else {
                false
            }
            return EventDetailFragmentArgs(__isHighlighted)
        }
    }
}

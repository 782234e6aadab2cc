/*
 * Holds the required eventId navigation argument for the leaders screen and rebuilds it from a
 * Bundle.
 */
package com.melrelio.android.feature.game.screen.event.leaders.fullScreen

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailLeadersFragmentArgs(
    val eventId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailLeadersFragmentArgs {
            bundle.classLoader = EventDetailLeadersFragmentArgs::class.java.classLoader
            val __eventId : Long
            // The key is checked first because Bundle.getLong returns 0 for a missing key, which
            // would pass silently as an event id; a missing key throws instead.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getLong("eventId")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailLeadersFragmentArgs(__eventId)
        }
    }
}

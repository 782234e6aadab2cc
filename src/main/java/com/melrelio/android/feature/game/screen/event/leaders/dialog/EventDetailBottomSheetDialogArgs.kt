/*
 * Holds the event id passed to the leaderboard bottom sheet and rebuilds it from a navigation
 * Bundle.
 */
package com.melrelio.android.feature.game.screen.event.leaders.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailBottomSheetDialogArgs(
    val eventId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailBottomSheetDialogArgs {
            bundle.classLoader = EventDetailBottomSheetDialogArgs::class.java.classLoader
            val __eventId : Long
          // Checked first because getLong returns 0 for a missing key, which would otherwise pass
          // as a real id.
          if (bundle.containsKey("eventId")) {
            __eventId = bundle.getLong("eventId")
          } else {
            throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
          }
            return EventDetailBottomSheetDialogArgs(__eventId)
        }
    }
}

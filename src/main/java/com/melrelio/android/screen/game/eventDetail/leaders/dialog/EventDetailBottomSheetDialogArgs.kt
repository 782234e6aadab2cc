/*
 * Typed navigation arguments for the leaderboard sheet, carrying one required event id read from a
 * Bundle.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailBottomSheetDialogArgs(val eventId: Long) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailBottomSheetDialogArgs {
            bundle.setClassLoader(EventDetailBottomSheetDialogArgs::class.java.classLoader)
            // Bundle.getLong returns 0 for a missing key. This check makes an absent id fail
            // loudly instead of becoming event 0.
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailBottomSheetDialogArgs(bundle.getLong("eventId"))
        }
    }
}

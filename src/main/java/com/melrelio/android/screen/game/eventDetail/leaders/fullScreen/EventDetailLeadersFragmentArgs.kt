/*
 * Typed navigation arguments for the leaders screen, carrying one required event id.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.fullScreen

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailLeadersFragmentArgs(
  val eventId: Long
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailLeadersFragmentArgs {
      bundle.setClassLoader(EventDetailLeadersFragmentArgs::class.java.classLoader)
      val __eventId : Long
      // The key is checked first because getLong returns 0 for a missing key; with no default
      // value, a missing eventId throws IllegalArgumentException.
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailLeadersFragmentArgs(__eventId)
    }
  }

}

/*
 * Holds the four navigation arguments the scouting game screen needs and rebuilds them from a
 * Bundle. fromBundle reads eventId, venueCode, roomId and gameEntryFee in that order and throws
 * IllegalArgumentException at the first one that is absent, so no argument ever falls back to a
 * default.
 */
package com.melrelio.android.feature.game.screen.scouting.game

import android.os.Bundle

import androidx.navigation.NavArgs

public data class ScoutingGameFragmentArgs(
  public val eventId: Long,
  public val venueCode: String,
  public val roomId: Long,
  public val gameEntryFee: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ScoutingGameFragmentArgs {
      // Sets the loader the Bundle uses when it unparcels its contents, so that stored values can
      // be resolved with this class's loader.
      bundle.setClassLoader(ScoutingGameFragmentArgs::class.java.classLoader)
      val __eventId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, which would
      // make an absent eventId look the same as an eventId of 0.
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __venueCode : String?
      if (bundle.containsKey("venueCode")) {
        __venueCode = bundle.getString("venueCode")
        // A key can be present and still map to null, so this case is rejected with its own
        // message, separate from the missing-key case.
        if (__venueCode == null) {
          throw IllegalArgumentException("Argument \"venueCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"venueCode\" is missing and does not have an android:defaultValue")
      }
      val __roomId : Long
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getLong("roomId")
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      val __gameEntryFee : Int
      if (bundle.containsKey("gameEntryFee")) {
        __gameEntryFee = bundle.getInt("gameEntryFee")
      } else {
        throw IllegalArgumentException("Required argument \"gameEntryFee\" is missing and does not have an android:defaultValue")
      }
      return ScoutingGameFragmentArgs(__eventId, __venueCode, __roomId, __gameEntryFee)
    }
  }
}

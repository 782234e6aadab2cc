/*
 * Holds the two required arguments of the scouting entry screen. fromBundle rebuilds them from a
 * Bundle and fails fast when either key is absent, instead of falling back to a default.
 */
package com.melrelio.android.feature.game.screen.scouting.entry

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScoutingEntryFragmentArgs(
    val roomId: Long,
    val gameEntryFee: Int
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScoutingEntryFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.classLoader = ScoutingEntryFragmentArgs::class.java.classLoader
            val __roomId : Long
            // A missing key throws IllegalArgumentException; a present key is read as a Long or an
            // Int.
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
            return ScoutingEntryFragmentArgs(__roomId, __gameEntryFee)
        }

    }
}

/*
 * Holds the scouting intro screen's navigation arguments. fromBundle reads them from a Bundle and
 * fails if either is missing. Equality and hashing go by the two values.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import android.os.Bundle

import androidx.navigation.NavArgs

class ScoutingIntroFragmentArgs(
	val roomId        : Long,
	val gameEntryFee  : Int,
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ScoutingIntroFragmentArgs {
			// Sets the loader before any read, so the bundle uses this class's loader when it
			// unparcels.
			bundle.classLoader = ScoutingIntroFragmentArgs::class.java.classLoader
			val __roomId : Long
			// The containsKey check matters because getLong returns 0 for a missing key. That
			// would look the same as a real room id of 0.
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
			return ScoutingIntroFragmentArgs(__roomId, __gameEntryFee)
		}
	}

	/**
	 * Two instances with equal roomId and gameEntryFee are equal, even if they are different
	 * objects.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ScoutingIntroFragmentArgs) return false
		if (this.roomId != other.roomId) return false
		if (this.gameEntryFee != other.gameEntryFee) return false
		return true
	}

	/**
	 * For example, roomId 5 and fee 10 give 5 * 31 + 10 = 165.
	 */
	override fun hashCode(): Int {
		var result = roomId.hashCode()
		result = 31 * result + gameEntryFee.hashCode()
		return result
	}

	override fun toString(): String {
		return "ScoutingIntroFragmentArgs(" +
						"roomId=" + roomId +
						", gameEntryFee=" + gameEntryFee +
						")"
	}
}

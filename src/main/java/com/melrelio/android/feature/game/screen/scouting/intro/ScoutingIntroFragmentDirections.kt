/*
 * Builds the navigation step from the scouting intro to the scouting game screen. The private
 * constructor leaves the outer class as a namespace only. ScoutingGameFragment carries four values
 * and packs them into a Bundle under fixed keys for the destination.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melrelio.android.game.R

class ScoutingIntroFragmentDirections private constructor() {
	class ScoutingGameFragment(
		val eventId       : Long,
		val venueCode     : String,
		val roomId        : Long,
		val gameEntryFee  : Int,
	) : NavDirections {
		/**
		 * Names the navigation target that this direction goes to.
		 */
		override fun getActionId(): Int = R.id.scouting_game_fragment

		/**
		 * Builds a new Bundle on every call. The roomId and gameEntryFee keys match the keys that
		 * ScoutingIntroFragmentArgs.fromBundle reads.
		 */
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putLong("eventId", this.eventId)
			// venueCode is a non-null String, so a null is never stored under this key.
			result.putString("venueCode", this.venueCode)
			result.putLong("roomId", this.roomId)
			result.putInt("gameEntryFee", this.gameEntryFee)
			return result
		}

		/**
		 * Compares all four values, so two directions differing only in venueCode are not equal.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ScoutingGameFragment) return false
			if (this.eventId != other.eventId) return false
			if (this.venueCode != other.venueCode) return false
			if (this.roomId != other.roomId) return false
			if (this.gameEntryFee != other.gameEntryFee) return false
			return true
		}

		override fun hashCode(): Int {
			var result = eventId.hashCode()
			result = 31 * result + venueCode.hashCode()
			result = 31 * result + roomId.hashCode()
			result = 31 * result + gameEntryFee.hashCode()
			return result
		}

		override fun toString(): String {
			return "ScoutingGameFragment(" +
							"eventId=" + eventId +
							", venueCode=" + venueCode +
							", roomId=" + roomId +
							", gameEntryFee=" + gameEntryFee +
							")"
		}
	}
}

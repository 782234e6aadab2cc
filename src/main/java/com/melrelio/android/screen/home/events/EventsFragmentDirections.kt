/*
 * Builds navigation directions away from the events screen: each companion factory returns a
 * NavDirections carrying a destination id and, where needed, a Bundle of typed arguments.
 */
package com.melrelio.android.screen.home.events

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.melrelio.android.R

/**
 * The private constructor stops instances; callers use only the nested types and companion
 * factories.
 */
class EventsFragmentDirections private constructor() {
    data class PastEventDetail(
        val eventId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.past_event_detail

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "eventId" must match the argument name the destination reads, or the id is
            // not found.
            result.putLong("eventId", this.eventId)
            return result
        }
    }

    data class ScoutingRoom(
        val roomId: Long,
        val gameEntryFee: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.scouting_room

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("roomId", this.roomId)
            result.putInt("gameEntryFee", this.gameEntryFee)
            return result
        }
    }

    companion object {
        fun pastEventDetail(eventId: Long): NavDirections = PastEventDetail(eventId)

        fun scoutingRoom(roomId: Long, gameEntryFee: Int): NavDirections = ScoutingRoom(roomId, gameEntryFee)

        /**
         * How to play takes no arguments, so an action-only direction carries just the id.
         */
        fun howToPlay(): NavDirections = ActionOnlyNavDirections(R.id.how_to_play)
    }
}

/*
 * Describes the move from the game screen to the event detail bottom sheet. It pairs that action's
 * resource id with a Bundle that carries eventId under the key the destination reads.
 */
package com.melrelio.android.screen.game

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melrelio.android.R

class GameFragmentDirections private constructor() {
    data class ActionGameFragmentToEventDetailBottomSheetDialog(
        val eventId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_gameFragment_to_eventDetailBottomSheetDialog

        override fun getArguments(): Bundle {
            // A new Bundle is built on every call.
            val result = Bundle()
            result.putLong("eventId", this.eventId)
            return result
        }
    }

    companion object {
        fun actionGameFragmentToEventDetailBottomSheetDialog(eventId: Long): NavDirections =
                ActionGameFragmentToEventDetailBottomSheetDialog(eventId)
    }
}

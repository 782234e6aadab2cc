/*
 * Describes the one navigation from the game screen to the event detail bottom sheet, pairing its
 * action id with a Bundle that carries the event id.
 */
package com.melrelio.android.feature.game.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melrelio.android.game.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class GameFragmentDirections private constructor() {
  data class ActionGameFragmentToEventDetailBottomSheetDialog(
    public val eventId: Long
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_gameFragment_to_eventDetailBottomSheetDialog

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Builds a fresh Bundle on every call, with the id stored under "eventId".
      result.putLong("eventId", this.eventId)
      return result
    }
  }

  public companion object {
    public fun actionGameFragmentToEventDetailBottomSheetDialog(eventId: Long): NavDirections =
        ActionGameFragmentToEventDetailBottomSheetDialog(eventId)
  }
}

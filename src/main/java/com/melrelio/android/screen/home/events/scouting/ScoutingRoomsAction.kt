/*
 * Actions the scouting rooms state holder accepts: reload the room, or clear an error.
 */
package com.melrelio.android.screen.home.events.scouting

import com.melrelio.android.screen.common.Action

sealed class ScoutingRoomsAction : Action {
  object Refresh : ScoutingRoomsAction()
  object ConsumeError : ScoutingRoomsAction()
}

package com.melrelio.android.screen.home.events

import com.melrelio.android.screen.home.events.scouting.ScoutingRoomItemViewState
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewState

/**
 * What the events screen shows above its tabs: the upcoming event that starts soon, or else the
 * top scouting room.
 */
sealed class HighlightedType {
    data class UpcomingEvent(val content: UpcomingEventItemViewState) : HighlightedType()
    data class ScoutingRoom(val content: ScoutingRoomItemViewState) : HighlightedType()
}

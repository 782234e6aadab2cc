/*
 * Copies only the id, name and image URL from an EventViewState into the collapsed item state,
 * unchanged; no other event fields reach this item.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed

import com.melrelio.android.feature.game.screen.event.EventViewState
import com.melrelio.domain.Mapper

class EventDetailLeaderCollapsedViewMapper : Mapper<EventViewState, EventDetailLeaderCollapsedViewState> {
    override fun map(from: EventViewState): EventDetailLeaderCollapsedViewState {
        return EventDetailLeaderCollapsedViewState(
            id = from.id,
            name = from.name,
            imageUrl = from.imageUrl
        )
    }
}

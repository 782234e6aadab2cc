/*
 * Builds the collapsed leader-list header state from an event detail view state. It copies only
 * the id, name and image URL, in constructor order, and drops every other event field.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed

import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.domain.Mapper

class EventDetailLeaderCollapsedViewMapper: Mapper<EventDetailViewState, EventDetailLeaderCollapsedViewState>{
    override fun map(from: EventDetailViewState): EventDetailLeaderCollapsedViewState {
        return EventDetailLeaderCollapsedViewState(
                from.id,
                from.name,
                from.imageUrl
        )
    }
}

/*
 * Maps a guest model to view state: the avatar media's public URL, null without media, and "first
 * last" as the name.
 */
package com.melrelio.android.feature.game.screen.event.common

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventGuestMapper : Mapper<EventDetailModel.GuestModel, EventGuestViewState> {
    override fun map(from: EventDetailModel.GuestModel): EventGuestViewState = EventGuestViewState(
        from.avatarMedia?.publicUrl, "${from.firstName} ${from.lastName}"
    )
}

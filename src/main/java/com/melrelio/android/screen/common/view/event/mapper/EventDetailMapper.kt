/*
 * Builds an EventDetailViewState from an EventDetailModel by copying its scalar fields and running
 * the goal keeper, moderator, guest and video lists each through its own injected mapper.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.EventDetailModel

class EventDetailMapper(
    val goalKeeperMapper: GoalKeeperMapper,
    val moderatorMapper: ModeratorMapper,
    val guestMapper: GuestMapper,
    val videoViewStateMapper: VideoViewStateMapper
) : Mapper<EventDetailModel, EventDetailViewState> {
    /**
     * Each mapped list keeps the model's order and length, and an empty model list gives an empty
     * list. The venue feeds three fields: venue itself, host from its stream info and streamName
     * from its code. imageUrl is the cover media's public URL, and price comes from
     * joinGameProduct.
     */
    override fun map(from: EventDetailModel): EventDetailViewState {
        return EventDetailViewState(
            id = from.id,
            name = from.name,
            imageUrl = from.coverMedia.publicUrl,
            description = from.description,
            startAt = from.startsAt,
            endAt = from.endsAt,
            venue = from.venue,
            createdAt = from.createdAt,
            host = from.venue.streamInfo.host,
            streamName = from.venue.code,
            goalKeepers = from.goalKeepers.map { goalKeeperMapper.map(it) },
            moderator = from.moderators.map { moderatorMapper.map(it) },
            guests = from.guests.map { guestMapper.map(it) },
            price = from.joinGameProduct.price,
            videos = from.videos.map { videoViewStateMapper.map(it) }
        )
    }
}

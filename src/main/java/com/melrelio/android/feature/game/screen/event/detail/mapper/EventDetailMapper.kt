/*
 * Converts the domain EventDetailModel into the EventViewState that EventDetailStateHolder
 * publishes and EventDetailItemViewMapper flattens into rows. Plain fields are copied across.
 * Goalkeepers, moderators, guests, team leaders and videos are each converted item by item through
 * their own injected mapper, keeping list order.
 */
package com.melrelio.android.feature.game.screen.event.detail.mapper

import com.melrelio.android.feature.game.screen.event.EventViewState
import com.melrelio.android.feature.game.screen.event.common.EventGoalKeeperMapper
import com.melrelio.android.feature.game.screen.event.common.EventGuestMapper
import com.melrelio.android.feature.game.screen.event.common.EventModeratorMapper
import com.melrelio.android.feature.game.screen.event.common.EventTeamLeaderMapper
import com.melrelio.android.feature.game.screen.event.common.EventVideoViewStateMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventDetailMapper(
    private val goalKeeperMapper: EventGoalKeeperMapper,
    private val moderatorMapper: EventModeratorMapper,
    private val guestMapper: EventGuestMapper,
    private val teamLeaderMapper: EventTeamLeaderMapper,
    private val videoViewStateMapper: EventVideoViewStateMapper
) : Mapper<EventDetailModel, EventViewState> {

    override fun map(from: EventDetailModel): EventViewState {
        // The host comes from venue.streamInfo and streamName from venue.code, while the whole
        // venue is also passed through. If rivals or its teams is null, teamLeaders is empty.
        // Otherwise each team gives its teamLeader, so two teams give two leaders. The entry fee
        // is read from joinGameProduct's price.
        return EventViewState(
            id = from.id,
            name = from.name,
            imageUrl = from.coverMedia.publicUrl,
            description = from.description,
            startAt = from.startsAt,
            endAt = from.endsAt,
            createdAt = from.createdAt,
            venue = from.venue,
            host = from.venue.streamInfo.host,
            streamName = from.venue.code,
            goalKeepers = from.goalKeepers.map(goalKeeperMapper::map),
            moderator = from.moderators.map(moderatorMapper::map),
            guests = from.guests.map(guestMapper::map),
            teamLeaders = from.rivals?.teams?.map { teamLeaderMapper.map(it.teamLeader) } ?: emptyList(),
            gameEntryFee = from.joinGameProduct.price,
            youtubeVideos = from.youtubeVideos.map(videoViewStateMapper::map),
            startWithinLimit = from.startWithinLimit
        )
    }
}

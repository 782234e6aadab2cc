/*
 * Full event detail state built on UpcomingEventItemViewState, to which it forwards the shared
 * fields: id, name, image, description, start, end and creation times, venue, entry fee and start
 * window. It adds host, stream name, the goalkeeper, moderator, guest and team-leader lists, and
 * YouTube videos. Implementing EventDetailItemState lets it sit among the event detail items.
 */
package com.melrelio.android.feature.game.screen.event

import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.feature.game.screen.event.common.EventGoalKeeperViewState
import com.melrelio.android.feature.game.screen.event.common.EventGuestViewState
import com.melrelio.android.feature.game.screen.event.common.EventModeratorViewState
import com.melrelio.android.feature.game.screen.event.common.EventTeamLeaderViewState
import com.melrelio.android.feature.game.screen.event.common.EventYoutubeVideoViewState
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewState
import com.melrelio.domain.model.VenueModel
import java.time.Duration
import java.time.LocalDateTime

/**
 * Parameters without val only feed the superclass constructor, while those marked val become
 * properties of this class.
 */
class EventViewState(
    id: Long,
    name: String,
    imageUrl: String,
    description: String,
    startAt: LocalDateTime,
    endAt: LocalDateTime,
    createdAt: LocalDateTime,
    venue: VenueModel,
    val host: String,
    val streamName: String,
    val goalKeepers: List<EventGoalKeeperViewState>,
    val moderator: List<EventModeratorViewState>,
    val guests: List<EventGuestViewState>,
    val teamLeaders: List<EventTeamLeaderViewState>,
    gameEntryFee: Int,
    val youtubeVideos: List<EventYoutubeVideoViewState>,
    startWithinLimit: Duration
) : UpcomingEventItemViewState(
    id,
    name,
    imageUrl,
    description,
    startAt,
    endAt,
    createdAt,
    venue,
    gameEntryFee,
    startWithinLimit
), EventDetailItemState

/*
 * Holds everything an event detail screen shows: the base event fields passed up to
 * UpcomingEventItemViewState, plus the stream host and name, the lists of people and the videos.
 */
package com.melrelio.android.screen.common.view.event

import com.melrelio.android.screen.game.eventDetail.EventDetailItemState
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewState
import com.melrelio.domain.model.VenueModel

import java.time.LocalDateTime

/**
 * The nine parameters without val go to the UpcomingEventItemViewState constructor, and only the
 * rest are stored here; implementing EventDetailItemState lets it sit among event detail items.
 */
class EventDetailViewState(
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
    val goalKeepers: List<GoalKeeperViewState>,
    val moderator: List<ModeratorViewState>,
    val guests: List<GuestViewState>,
    price: Int,
    val videos: List<VideoViewState>
) : EventDetailItemState, UpcomingEventItemViewState(
    id,
    name,
    imageUrl,
    description,
    startAt,
    endAt,
    createdAt,
    venue,
    price
)

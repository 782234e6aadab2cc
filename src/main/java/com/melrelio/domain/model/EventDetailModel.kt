/*
 * Full detail of one event with its times, cover media, venue, goalkeepers, moderators, guests,
 * join-game product and videos, while EventItemModel has the same fields without the three people
 * lists and the videos.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

data class EventDetailModel(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val description: String,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val coverMedia: CoverMediaModel,
    val venue: VenueModel,
    val goalKeepers: List<GoalKeeperModel>,
    val moderators: List<ModeratorModel>,
    val guests: List<GuestModel>,
    val joinGameProduct: JoinGameProductModel,
    val videos: List<VideoModel>
)

/*
 * Event detail parsed from JSON, holding its schedule, venue, goalkeepers, moderators, guests,
 * videos, teams and the product for joining a game.
 */
package com.melrelio.data.entity.eventDetail

import com.melrelio.data.entity.GoalKeeperEntity
import com.melrelio.data.entity.GuestEntity
import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.ModeratorEntity
import com.melrelio.data.entity.VenueEntity
import com.melrelio.data.entity.VideoEntity
import com.melrelio.data.entity.game.rivals.TeamEntity
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * The generated adapter fills absent lists with their empty defaults and lets coverMedia be null.
 * LocalDateTime fields need an adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
class EventDetailEntity(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val description: String,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val coverMedia: ImageMediaEntity?,
    val venue: VenueEntity,
    val goalkeepers: List<GoalKeeperEntity> = emptyList(),
    val moderators: List<ModeratorEntity> = emptyList(),
    val guests: List<GuestEntity> = emptyList(),
    val joinGameProduct: JoinGameProductEntity,
    val videos: List<VideoEntity> = emptyList(),
    val teams: List<TeamEntity> = emptyList()
) {}

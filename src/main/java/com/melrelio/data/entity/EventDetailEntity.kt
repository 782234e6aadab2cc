/*
 * Holds one event's details, tying its times and venue to its cover media, participants, join
 * product and videos, read from JSON through Moshi.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * When a list key is absent from the JSON, that list falls back to its empty default.
 */
@JsonClass(generateAdapter = true)
class EventDetailEntity(
    val id : Long,
    val createdAt : LocalDateTime,
    val updatedAt : LocalDateTime,
    val name : String,
    val description : String,
    val startsAt : LocalDateTime,
    val endsAt : LocalDateTime,
    val coverMedia : CoverMediaEntity?,
    val venue : VenueEntity,
    val goalkeepers : List<GoalKeeperEntity> = emptyList(),
    val moderators : List<ModeratorEntity> = emptyList(),
    val guests : List<GuestEntity> = emptyList(),
    val joinGameProduct : JoinGameProductEntity,
    val videos : List<VideoEntity> = emptyList()
)

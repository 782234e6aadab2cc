package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Unlike EventDetailEntity, this shape carries no goalkeeper, moderator, guest or video lists.
 */
@JsonClass(generateAdapter = true)
class EventItemEntity(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val description: String,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val coverMedia: CoverMediaEntity?,
    val venue: VenueEntity,
    val joinGameProduct: JoinGameProductEntity
)

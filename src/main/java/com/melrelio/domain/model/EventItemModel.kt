/*
 * Summary of one event with its times, cover media, venue and join-game product, without the
 * people lists or videos that EventDetailModel carries.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

data class EventItemModel(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val description: String,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val coverMedia: CoverMediaModel,
    val venue: VenueModel,
    val joinGameProduct: JoinGameProductModel,
)

/*
 * Immutable event shape with a Moshi adapter requested through JsonClass. Besides the shared event
 * fields, it carries a TeamEntity list and an ImageMediaEntity cover, and only coverMedia may be
 * null.
 */
package com.melrelio.data.entity.eventList

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.VenueEntity
import com.melrelio.data.entity.eventDetail.JoinGameProductEntity
import com.melrelio.data.entity.game.rivals.TeamEntity
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
class EventItemEntity(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val description: String,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val coverMedia: ImageMediaEntity?,
    val venue: VenueEntity,
    val joinGameProduct: JoinGameProductEntity,
    val teams: List<TeamEntity>
)

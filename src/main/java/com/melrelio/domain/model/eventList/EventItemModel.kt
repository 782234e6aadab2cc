/*
 * Immutable value for one listed event, carrying its timestamps, start and end times, a start
 * window as a Duration, cover image, venue, join product and teams.
 */
package com.melrelio.domain.model.eventList

import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.VenueModel
import com.melrelio.domain.model.eventDetail.JoinGameProductModel
import com.melrelio.domain.model.game.rivals.TeamModel
import java.time.Duration
import java.time.LocalDateTime

data class EventItemModel(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val description: String,
    val startsAt: LocalDateTime,
    val endsAt: LocalDateTime,
    val startWithinLimit: Duration,
    val coverMedia: ImageMediaModel,
    val venue: VenueModel,
    val joinGameProduct: JoinGameProductModel,
    val teams: List<TeamModel>,
)

/*
 * Holds a scouting goalkeeper's profile: club, league, nationality, stars, physical figures,
 * level, birthday and flag image. Contract expiry is nullable, so callers must handle a missing
 * date.
 */
package com.melrelio.domain.model.game.scouting.card

import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.goalkeeper.GoalkeeperLevel
import java.time.LocalDate
import java.time.LocalDateTime

data class ScoutingGoalKeeperModel(
    val club: String,
    val league: String,
    val nationality: String,
    val stars: Int,
    val name: String,
    val weight: Int,
    val height: Int,
    val level: GoalkeeperLevel,
    val birthday: LocalDate,
    val contractExpiresAt: LocalDateTime?,
    val flagMedia: ImageMediaModel,
)

/*
 * Holds one scouted goalkeeper's profile data; every field is required except contractExpiresAt,
 * which may be null.
 */
package com.melrelio.data.entity.game.scouting.card

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ScoutingGoalKeeperEntity(
    val club: String,
    val league: String,
    val nationality: String,
    val stars: Int,
    val name: String,
    val weight: Int,
    val height: Int,
    val birthday: LocalDate,
    val contractExpiresAt: LocalDateTime?,
    val flagMedia: ImageMediaEntity,
)

/*
 * Holds one goalkeeper's profile, club, dates, media and cards; @JsonClass lets Moshi build its
 * adapter, and LocalDate or LocalDateTime need adapters registered on that Moshi instance.
 */
package com.melrelio.data.entity.goalkeepers

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Only flagMedia and backgroundMedia may be null or absent; every other property is required.
 */
@JsonClass(generateAdapter = true)
class GoalkeeperEntity(
    val id: Long,
    val club: String,
    val league: String,
    val firstName: String,
    val lastName: String,
    val nationality: String,
    val stars: Int,
    val weight: Int,
    val height: Int,
    val birthday: LocalDate,
    val contractExpiresAt: LocalDateTime,
    val flagMedia: ImageMediaEntity?,
    val backgroundMedia: ImageMediaEntity?,
    val cards: List<GoalkeeperCardEntity>,
)

/*
 * Holds a goalkeeper's id, names, level, optional flag and background URLs, and cards, each
 * deriving its own claim status.
 */
package com.melrelio.domain.model.goalkeeper

import java.time.LocalDate
import java.time.LocalDateTime

class GoalkeeperModel(
    val id: Long,
    club: String,
    league: String,
    val firstName: String,
    val lastName: String,
    nationality: String,
    val level: GoalkeeperLevel,
    weight: Int,
    height: Int,
    birthday: LocalDate,
    contractExpiresAt: LocalDateTime,
    val flagUrl: String?,
    val backgroundUrl: String?,
    val cards: List<GoalkeeperCardModel>,
)

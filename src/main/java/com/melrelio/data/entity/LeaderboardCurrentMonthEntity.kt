package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * The user's place in this month's leaderboard; null rank while unranked.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardCurrentMonthEntity(
    val rank: Int?,
    val totalPlayerCount: Int,
    val restartsAt: LocalDateTime,
)

/*
 * Holds a week leaderboard summary in which only rank may be null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class LeaderboardCurrentWeekEntity(
    val rank: Int?,
    val totalPlayerCount: Int,
    val restartsAt: LocalDateTime,
)

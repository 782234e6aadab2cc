/*
 * Holds a leaderboard page with an optional own entry, a total, results, an optional restart time
 * and rewards.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class LeaderboardEntity(
    val me: LeaderEntity?,
    val total: Int,
    val results: List<LeaderEntity>,
    val restartsAt: LocalDateTime?,
    val rewards: List<RewardEntity>,
)

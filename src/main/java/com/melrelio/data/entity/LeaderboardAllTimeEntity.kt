package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * The user's all-time leaderboard place; null while unranked.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardAllTimeEntity(
    val rank: Int?,
)

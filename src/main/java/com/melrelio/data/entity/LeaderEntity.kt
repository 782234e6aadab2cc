package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * One row of a leaderboard.
 */
@JsonClass(generateAdapter = true)
data class LeaderEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarEntity,
    val leaderboards: LeaderboardsEntity,
)

/*
 * Holds one leaderboard person's id, names, avatar and leaderboards.
 */
package com.melrelio.domain.model

data class LeaderModel(

    val id: Long,

    val firstName: String,
    val lastName: String,

    val avatarMedia: AvatarModel,

    val leaderboards: LeaderboardsModel
)

/*
 * Describes a user as decoded by a Moshi-generated adapter. When their JSON keys are absent,
 * coins, points, goals, extraLives and fans take 0.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class UserEntity(
    val id: String,
    val firestoreId: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val coins: Int = 0,
    val points: Int = 0,
    val goals: Int = 0,
    val banned: Boolean,
    val bannedFromChat: Boolean,
    val role: String,
    val verifiedEmailAt: LocalDateTime?,
    val avatarMedia: AvatarEntity,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val leaderboard: LeaderboardResultEntity?,
    val extraLives: Int = 0,
    val fans: Int = 0,
)

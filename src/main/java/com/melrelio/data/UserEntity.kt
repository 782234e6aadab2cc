/*
 * Holds the stored user's row: tokens with their expiry times, profile and ban flags, currency and
 * score counters, and leaderboard ranks. Only firstName, lastName, verifiedAt and the three ranks
 * may be null. Every other field needs a value when the entity is built, for example before it is
 * passed to UserQueries.insert.
 */
package com.melrelio.data

import com.squareup.sqldelight.ColumnAdapter
import java.time.LocalDateTime

data class UserEntity(
    val id: Long,
    val accessToken: String,
    val accessTokenExpiresAt: LocalDateTime,
    val refreshToken: String,
    val refreshTokenExpiresAt: LocalDateTime,
    val firebaseToken: String,
    val userId: String,
    val firestoreId: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val banned: Boolean,
    val bannedFromChat: Boolean,
    val role: String,
    val verifiedAt: LocalDateTime?,
    val avatarMedia: String,
    val coins: Int,
    val points: Int,
    val goals: Int,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val allTimeLeaderboardRank: Int?,
    val currentWeekLeaderboardRank: Int?,
    val currentMonthLeaderboardRank: Int?,
    val extraLives: Int,
    val fans: Int,
) {
    /**
     * Every property appears on its own line in declaration order, and null values are printed as
     * the text null.
     */
    override fun toString(): String = """
    |UserEntity [
    |  id: $id
    |  accessToken: $accessToken
    |  accessTokenExpiresAt: $accessTokenExpiresAt
    |  refreshToken: $refreshToken
    |  refreshTokenExpiresAt: $refreshTokenExpiresAt
    |  firebaseToken: $firebaseToken
    |  userId: $userId
    |  firestoreId: $firestoreId
    |  email: $email
    |  firstName: $firstName
    |  lastName: $lastName
    |  banned: $banned
    |  bannedFromChat: $bannedFromChat
    |  role: $role
    |  verifiedAt: $verifiedAt
    |  avatarMedia: $avatarMedia
    |  coins: $coins
    |  points: $points
    |  goals: $goals
    |  createdAt: $createdAt
    |  updatedAt: $updatedAt
    |  allTimeLeaderboardRank: $allTimeLeaderboardRank
    |  currentWeekLeaderboardRank: $currentWeekLeaderboardRank
    |  currentMonthLeaderboardRank: $currentMonthLeaderboardRank
    |  extraLives: $extraLives
    |  fans: $fans
    |]
    """.trimMargin()

    /**
     * Only the five LocalDateTime properties have converters here, and each one stores its time as
     * a Long column. The Int, Boolean and String fields need no adapter.
     */
    class Adapter(
        val accessTokenExpiresAtAdapter: ColumnAdapter<LocalDateTime, Long>,
        val refreshTokenExpiresAtAdapter: ColumnAdapter<LocalDateTime, Long>,
        val verifiedAtAdapter: ColumnAdapter<LocalDateTime, Long>,
        val createdAtAdapter: ColumnAdapter<LocalDateTime, Long>,
        val updatedAtAdapter: ColumnAdapter<LocalDateTime, Long>
    )
}

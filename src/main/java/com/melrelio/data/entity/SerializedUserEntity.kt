/*
 * Holds a user's access and refresh tokens with their expiry times, along with profile fields, ban
 * flags, role and counters, and Moshi generates its adapter. Counters that have defaults become 0
 * when their keys are absent, and verifiedAt and the three rank fields accept null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SerializedUserEntity(
    val accessToken: String,
    val accessTokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val firebaseToken: String,
    val id: String,
    val firestoreId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val banned: Boolean,
    val bannedFromChat: Boolean,
    val role: String,
    val verifiedAt: Long?,
    val avatarMedia: String,
    val coins: Int = 0,
    val points: Int = 0,
    val goals: Int = 0,
    val createdAt: Long,
    val updatedAt: Long,
    val allTimeLeaderboardRank: Int?,
    val currentWeekLeaderboardRank: Int?,
    val currentMonthLeaderboarRank: Int?,
    val extraLives: Int = 0,
    val fans: Int = 0
)

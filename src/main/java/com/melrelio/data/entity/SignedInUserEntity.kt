/*
 * Holds a signed-in session's tokens, their expiry times and the user, decoded from JSON by its
 * generated adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SignedInUserEntity(
    val accessToken: String,
    val accessTokenExpiresAt: LocalDateTime,
    val refreshToken: String,
    val refreshTokenExpiresAt: LocalDateTime,
    val firebaseToken: String,
    val user: UserEntity,
)

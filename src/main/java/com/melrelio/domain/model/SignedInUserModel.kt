/*
 * Bundles the sign-in results: expiring access and refresh tokens, a Firebase token, and the
 * signed-in user.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

data class SignedInUserModel(
    val accessToken: String,
    val accessTokenExpiresAt: LocalDateTime,
    val refreshToken: String,
    val refreshTokenExpiresAt: LocalDateTime,
    val firebaseToken: String,
    val user: UserModel,
)

/*
 * Pairs an access token and its expiry time with a Firebase token.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

data class RefreshTokenModel(
    val accessToken: String,
    val accessTokenExpiresAt: LocalDateTime,
    val firebaseToken: String,
)

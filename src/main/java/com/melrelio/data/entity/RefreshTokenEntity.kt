/*
 * Holds an access token, its LocalDateTime expiry and a Firebase token, all non-null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RefreshTokenEntity(
  val accessToken: String,
  val accessTokenExpiresAt: LocalDateTime,
  val firebaseToken: String)

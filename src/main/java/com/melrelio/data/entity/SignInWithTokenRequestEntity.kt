package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of the session refresh: the refresh token.
 */
@JsonClass(generateAdapter = true)
data class SignInWithTokenRequestEntity(
    val token: String,
)

package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of the native sign-in request.
 */
@JsonClass(generateAdapter = true)
data class SignInRequestEntity(
    val email: String,
    val password: String,
)

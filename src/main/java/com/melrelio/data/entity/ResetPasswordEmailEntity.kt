package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of the password reset request.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordEmailEntity(
    val email: String,
)

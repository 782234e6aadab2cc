package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of the verification resend request.
 */
@JsonClass(generateAdapter = true)
data class ResendVerificationEntity(
    val email: String,
)

package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of the sign-up request; avatarMediaId may be left out.
 */
@JsonClass(generateAdapter = true)
data class SignUpRequestEntity(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val avatarMediaId: Long? = null,
)

package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of the Google sign-in callback: the server auth code.
 */
@JsonClass(generateAdapter = true)
data class SignInWithGoogleRequestEntity(
    val code: String,
)

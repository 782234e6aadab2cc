package com.melrelio.domain.model

/**
 * What a new account is created with.
 */
data class SignUpRequestModel(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
)

/*
 * Holds an email, which is the only required field, with an optional first name, last name and
 * password.
 */
package com.melrelio.domain.model

data class CredentialModel(
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val password: String?,
)

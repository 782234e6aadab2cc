package com.melrelio.android.screen.authentication.signUp.personal_details

import com.melrelio.domain.ValidationResults

/**
 * Null errors mean the name was not validated yet, which counts as not ready.
 */
data class PersonalDetailsState(
    val firstName: String = "",
    val lastName: String = "",
    val firstNameErrors: ValidationResults? = null,
    val lastNameErrors: ValidationResults? = null,
) {
    val hasNoErrors: Boolean
        get() = firstNameErrors?.hasErrors == false && lastNameErrors?.hasErrors == false
}

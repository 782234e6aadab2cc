/*
 * Collects validation errors; the default empty list means hasErrors is false.
 */
package com.melrelio.domain

data class ValidationResults(
    val errors: List<ValidationResult.ValidationError> = emptyList(),
) {

    val hasErrors: Boolean
        get() = errors.isNotEmpty()
}

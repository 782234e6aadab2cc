/*
 * Fails inputs shorter than minLength and carries minLength in the error; with minLength 8, seven
 * characters fail and eight pass.
 */
package com.melrelio.android.shared

import com.melrelio.domain.ValidationResult
import com.melrelio.domain.ValidationRule

data class MinCharSequenceLengthRule(val minLength: Int) : ValidationRule<CharSequence> {

    override fun isValid(input: CharSequence): ValidationResult {
        return if (input.length < minLength) ValidationResult.ValidationError.MinCharSequenceLengthError(minLength)
        else ValidationResult.ValidationSuccess
    }
}

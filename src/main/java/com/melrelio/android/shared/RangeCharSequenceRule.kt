/*
 * Validation rule that accepts a character sequence only if its length lies within the configured
 * bounds.
 */
package com.melrelio.android.shared

import com.melrelio.domain.ValidationResult
import com.melrelio.domain.ValidationRule

data class RangeCharSequenceRule(
    val minLength: Int,
    val maxLength: Int,
) : ValidationRule<CharSequence> {

    override fun isValid(input: CharSequence): ValidationResult {
        val length = input.length
        // Both bounds are inclusive: for 3..8, lengths 3 and 8 pass and 2 and 9 fail. If minLength
        // > maxLength, every input fails.
        return if (length !in minLength..maxLength) {
            ValidationResult.ValidationError.RangeCharSequenceError(minLength, maxLength)
        } else {
            ValidationResult.ValidationSuccess
        }
    }

}

/*
 * Rejects empty or whitespace-only input, so three spaces fail while a letter padded by spaces
 * passes.
 */
package com.melrelio.android.shared

import com.melrelio.domain.ValidationResult
import com.melrelio.domain.ValidationRule

object NonBlankCharSequenceRule : ValidationRule<CharSequence> {

    override fun isValid(input: CharSequence): ValidationResult {
        return if (input.isBlank()) ValidationResult.ValidationError.NonBlankCharSequenceError
        else ValidationResult.ValidationSuccess
    }
}

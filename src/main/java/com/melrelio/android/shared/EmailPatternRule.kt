/*
 * Accepts the input only if all of it, not just part of it, matches Android's
 * Patterns.EMAIL_ADDRESS, and otherwise returns EmailPatternError.
 */
package com.melrelio.android.shared

import android.util.Patterns
import com.melrelio.domain.ValidationResult
import com.melrelio.domain.ValidationRule

object EmailPatternRule : ValidationRule<CharSequence> {

    private val pattern = Patterns.EMAIL_ADDRESS

    override fun isValid(input: CharSequence): ValidationResult {
        return if (pattern.matcher(input).matches()) ValidationResult.ValidationSuccess
        else ValidationResult.ValidationError.EmailPatternError
    }
}

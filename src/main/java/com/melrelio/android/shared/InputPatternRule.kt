/*
 * Checks that the whole input matches regex, which is compiled once per instance, so an invalid
 * regex throws PatternSyntaxException at construction; equality compares only regex.
 */
package com.melrelio.android.shared

import com.melrelio.domain.ValidationResult
import com.melrelio.domain.ValidationRule
import java.util.regex.Pattern

data class InputPatternRule(val regex: String) : ValidationRule<CharSequence> {

    private val pattern = Pattern.compile(regex)

    override fun isValid(input: CharSequence): ValidationResult {
        return if (pattern.matcher(input).matches()) ValidationResult.ValidationSuccess
        else ValidationResult.ValidationError.InputPatternError
    }
}

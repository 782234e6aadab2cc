package com.melrelio.android.shared

import com.melrelio.domain.ValidationResult
import com.melrelio.domain.ValidationResults
import com.melrelio.domain.ValidationRule

/**
 * The limits of the account fields; the error messages name them.
 */
private const val PASSWORD_MIN_LENGTH = 8
private const val NAME_MIN_LENGTH = 2
private const val NAME_MAX_LENGTH = 30

private val emailRules = listOf(NonBlankCharSequenceRule, EmailPatternRule)
private val passwordRules = listOf(NonBlankCharSequenceRule, MinCharSequenceLengthRule(PASSWORD_MIN_LENGTH))
private val nameRules = listOf(
    NonBlankCharSequenceRule,
    RangeCharSequenceRule(NAME_MIN_LENGTH, NAME_MAX_LENGTH),
    InputPatternRule("[a-zA-Z]*"),
)

/**
 * Every rule is checked, so the results hold each error the input has; none means valid.
 */
private fun CharSequence.validate(rules: List<ValidationRule<CharSequence>>) =
    ValidationResults(rules.map { it.isValid(this) }.filterIsInstance<ValidationResult.ValidationError>())

fun CharSequence.emailValidation(): ValidationResults = validate(emailRules)
fun CharSequence.passwordValidation(): ValidationResults = validate(passwordRules)
fun CharSequence.nameValidation(): ValidationResults = validate(nameRules)

fun emailValidation(value: String): ValidationResults = value.emailValidation()
fun passwordValidation(value: String): ValidationResults = value.passwordValidation()
fun nameValidation(value: String): ValidationResults = value.nameValidation()

/**
 * Adds an error, such as a server's answer about the field, to the field's results.
 */
operator fun ValidationResults?.plus(error: ValidationResult.ValidationError): ValidationResults =
    ValidationResults(this?.errors.orEmpty() + error)

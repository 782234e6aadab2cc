/*
 * Models the outcome of checking one value: a single success object or one of several error cases,
 * some carrying the length limits or the wrapped AppError needed to explain the failure.
 */
package com.melrelio.domain

sealed class ValidationResult {

    object ValidationSuccess : ValidationResult()

    sealed class ValidationError : ValidationResult() {

        object EmailPatternError : ValidationError()

        data class MinCharSequenceLengthError(val minLength: Int) : ValidationError()

        object NonBlankCharSequenceError : ValidationError()

        data class RangeCharSequenceError(
            val minLength: Int,
            val maxLength: Int
        ) : ValidationError()

        object InputPatternError : ValidationError()

        data class WrappedAppError(val appError: AppError) : ValidationError()
    }
}

/*
 * Turns each validation error into a localized message, inserting the field name where the string
 * resource takes one. Wrapped app errors go to the injected AppError mapper instead of a resource.
 */
package com.melrelio.android.shared

import android.content.Context

import com.melrelio.android.R
import com.melrelio.domain.AppError
import com.melrelio.domain.ValidationResult.ValidationError

class ValidationErrorMessageMapper(
    private val context: Context,
    private val fieldName: String,
    private val appErrorMessageMapper: (AppError) -> String
) : (ValidationError) -> String {

    override fun invoke(e: ValidationError): String {
        // Example: RangeCharSequenceError(3, 8) for a field named "Name" fills the length-range
        // resource with "Name", 3 and 8, in that order.
        return when (e) {
            is ValidationError.NonBlankCharSequenceError -> {
                context.getString(R.string.validation_error_blank, fieldName)
            }
            is ValidationError.EmailPatternError -> {
                context.getString(R.string.validation_error_email)
            }
            is ValidationError.MinCharSequenceLengthError -> {
                context.getString(R.string.validation_error_min_length, fieldName, e.minLength)
            }
            is ValidationError.RangeCharSequenceError -> {
                context.getString(R.string.validation_error_length_range,
                    fieldName,
                    e.minLength,
                    e.maxLength)
            }
            is ValidationError.WrappedAppError -> appErrorMessageMapper(e.appError)
            // InputPatternError is matched by equality rather than by type, and its message has no
            // field name.
            ValidationError.InputPatternError -> {
                context.getString(R.string.use_only_latin_letters)
            }
        }
    }

}

package com.melrelio.android.extensions

import android.content.Context
import com.melrelio.android.shared.ValidationErrorMessageMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.ValidationResults

/**
 * The messages of the field's validation errors, one a line, or null when there are none.
 */
fun Context.validationErrorMessages(
    fieldName: String,
    validationResult: ValidationResults?,
    appErrorMessageMapper: (AppError) -> String = { it.message.orEmpty() },
): String? = validationResult?.errors
    ?.takeIf { it.isNotEmpty() }
    ?.joinToString("\n", transform = ValidationErrorMessageMapper(this, fieldName, appErrorMessageMapper))

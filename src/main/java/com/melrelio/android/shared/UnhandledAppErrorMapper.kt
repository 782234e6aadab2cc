/*
 * Fallback error mapper that never returns a string and throws for any AppError.
 */
package com.melrelio.android.shared

import com.melrelio.domain.AppError

class UnhandledAppErrorMapper : (AppError) -> String {
    override fun invoke(e: AppError): String = throw IllegalArgumentException("No handler for error $e")
}

/*
 * Holds the immutable state rendered by ForgotPasswordViewComponent. A null isSuccess means no
 * result yet.
 */
package com.melrelio.android.screen.authentication.forgotPassword

import com.melrelio.domain.AppError
import com.melrelio.domain.ValidationResults

data class ForgotPasswordViewState(
    val emailErrors: ValidationResults? = null,
    val isLoading: Boolean = false,
    val isSuccess: Boolean? = null,
    val error: AppError? = null,
)

/*
 * When both fields are null, the result has not arrived yet.
 */
package com.melrelio.android.screen.authentication.verification

import com.melrelio.domain.AppError

data class VerificationViewState(val isSuccess: Boolean? = null, val error: AppError? = null)

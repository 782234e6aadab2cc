/*
 * Immutable state for the verification request screen: a verified flag, an optional API error, and
 * a success flag that defaults to null rather than false.
 */
package com.melrelio.android.screen.authentication.verification.request

import com.melrelio.domain.AppError

data class VerificationRequestViewState (
    val isVerified:Boolean = false,
    val apiError: AppError? = null,
    val isSuccess:Boolean? = null
)

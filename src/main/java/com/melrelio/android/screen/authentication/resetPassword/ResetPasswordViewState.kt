/*
 * Immutable snapshot rendered by ResetPasswordViewComponent. isSuccess has three states and only
 * true triggers success handling, while error and isSuccess are handled once per render.
 */
package com.melrelio.android.screen.authentication.resetPassword

import com.melrelio.android.shared.Token
import com.melrelio.domain.AppError
import com.melrelio.domain.ValidationResults

data class ResetPasswordViewState(val token: Token? = null,
                                  val newPasswordErrors: ValidationResults? = null,
                                  val isLoading: Boolean = false,
                                  val isSuccess: Boolean? = null,
                                  val error: AppError? = null)

/*
 * Holds the immutable snapshot that SignInViewComponent renders. Null fields mean nothing has been
 * set yet, and a null validation result keeps submit disabled.
 */
package com.melrelio.android.screen.authentication.signIn

import com.melrelio.android.shared.Password
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.ValidationResults
import com.melrelio.domain.model.UserModel

data class SignInViewState(
    val email: String? = null,
    val password: Password? = null,
    val emailErrors: ValidationResults? = null,
    val passwordErrors: ValidationResults? = null,
    val isLoading: Boolean = false,
    val response: Either<AppError, UserModel>? = null
)

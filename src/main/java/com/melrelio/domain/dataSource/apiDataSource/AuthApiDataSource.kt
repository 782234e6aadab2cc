/*
 * Declares the remote account operations: sign-up and sign-in, token refresh and exchange, email
 * verification, password reset and sign-out. Every call but signOut returns Either, with AppError
 * on the left, so callers must handle both outcomes.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.SignedInUserModel

interface AuthApiDataSource {
    suspend fun signUp(
        request: SignUpRequestModel,
    ): Either<AppError, SignedInUserModel>

    suspend fun signIn(
        email: String,
        password: String,
    ): Either<AppError, SignedInUserModel>

    /**
     * Succeeds with Unit only; no user model comes back from this call.
     */
    suspend fun signInFirestore(
        firebaseToken: String,
    ): Either<AppError, Unit>

    suspend fun refreshToken(
        refreshToken: String,
    ): Either<AppError, RefreshTokenModel>

    suspend fun googleToken(
        token: String,
    ): Either<AppError, SignedInUserModel>

    suspend fun resendVerification(
        email: String,
    ): Either<AppError, Unit>

    suspend fun verifyEmail(
        token: String,
    ): Either<AppError, Unit>

    suspend fun resetPassword(
        email: String,
    ): Either<AppError, Unit>

    /**
     * Overloaded by argument count: one argument takes an email, two take token and password.
     */
    suspend fun resetPassword(
        token: String,
        password: String,
    ): Either<AppError, Unit>

    /**
     * Unlike the others it returns nothing, so this contract gives no way to report a failed
     * sign-out to the caller.
     */
    suspend fun signOut()
}

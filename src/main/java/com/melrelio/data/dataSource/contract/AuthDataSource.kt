/*
 * Declares the suspend calls for account authentication: exchanging a Google code, email sign-up
 * and sign-in, email verification, password reset, token refresh, sign-out and a Firestore sign-in
 * by token. Every member except signOut returns an Either that holds either an AppError or the
 * result, so callers branch on the two sides.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.SignedInUserModel

interface AuthDataSource {
    suspend fun googleToken(code: String): Either<AppError, SignedInUserModel>

    suspend fun resendVerification(email: String): Either<AppError, Unit>

    suspend fun verifyEmail(code: String): Either<AppError, Unit>

    suspend fun resetPassword(email: String): Either<AppError, Unit>

    /**
     * This overload takes the new password along with the email, while the one-argument
     * resetPassword takes only the email.
     */
    suspend fun resetPassword(email: String, password: String): Either<AppError, Unit>

    suspend fun signUp(request: SignUpRequestModel): Either<AppError, SignedInUserModel>

    suspend fun signIn(email: String, password: String): Either<AppError, SignedInUserModel>

    suspend fun refreshToken(token: String): Either<AppError, RefreshTokenModel>

    /**
     * It returns Unit and not an Either, so a failed sign-out cannot be reported to the caller as
     * an AppError.
     */
    suspend fun signOut()

    suspend fun signInFirestore(token: String): Either<AppError, Unit>
}

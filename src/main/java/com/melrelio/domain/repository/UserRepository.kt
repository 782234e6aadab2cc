/*
 * Declares the account operations: sign-up and sign-in, session checks, token refresh, password
 * and email flows, profile edits and live user streams. Most calls return Either with an AppError
 * on failure. signOut, requireUser and the Boolean checks do not, so how they report failure is
 * left to the implementation.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.AvatarUpdateSource
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    suspend fun signUp(signUpRequestModel: SignUpRequestModel): Either<AppError, SignedInUserModel>

    suspend fun signIn(
        email: String,
        password: String
    ): Either<AppError, UserModel>

    /**
     * The nullable model lets the stream emit a success that carries no user, distinct from an
     * AppError.
     */
    fun getUserFlow(): Flow<Either<AppError, SignedInUserModel?>>

    suspend fun signOut()

    /**
     * Returns the model directly with no Either, so callers get no AppError branch here.
     */
    suspend fun requireUser(): SignedInUserModel
    suspend fun isMissingNames(): Boolean

    suspend fun isSignedIn(): Boolean

    suspend fun isVerified(): Boolean

    /**
     * forceRefresh defaults to false, so a call with no argument leaves the choice of refresh to
     * the implementation.
     */
    suspend fun getCurrentUser(
        forceRefresh: Boolean = false
    ): Either<AppError, UserModel>

    suspend fun refreshToken(): Either<AppError, RefreshTokenModel>

    suspend fun resetPassword(email: String): Either<AppError, Unit>

    /**
     * Overload: the one-argument form takes only the email, this one the reset token from the
     * email link and the new password.
     */
    suspend fun resetPassword(
        token: String,
        password: String
    ): Either<AppError, Unit>

    suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ): Either<AppError, UserModel>

    suspend fun resendVerification(email: String): Either<AppError, Unit>

    suspend fun updateUserAvatar(
        source: AvatarUpdateSource
    ): Either<AppError, UserModel>

    suspend fun updateUserNames(
        firstName: String,
        lastName: String
    ): Either<AppError, UserModel>

    suspend fun verifyEmail(code: String): Either<AppError, Unit>

    /**
     * The user as the Firestore document with this id holds it.
     */
    fun realTimeUser(firestoreId: String): Flow<Either<AppError, RealTimeUserModel>>
}

/*
 * Contract for refreshing the auth token, giving either an AppError or a RefreshTokenModel, and
 * for signing out.
 */
package com.melrelio.tools

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RefreshTokenModel

interface AuthenticatorDelegate {
    suspend fun refreshToken(): Either<AppError, RefreshTokenModel>
    suspend fun signOut()
}

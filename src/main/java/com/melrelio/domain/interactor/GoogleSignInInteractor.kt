package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface GoogleSignInInteractor {
    /**
     * Signs in with the server auth code of a Google sign-in; failures, a missing code included,
     * come back as an AppError.
     */
    suspend fun signIn(serverAuthCode: String?): Either<AppError, UserModel>
}

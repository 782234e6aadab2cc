package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface GoogleSignInInteractor {
    /**
     * Signs in with a Google ID token; failures come back as an AppError.
     */
    suspend fun signIn(idToken: String): Either<AppError, UserModel>
}

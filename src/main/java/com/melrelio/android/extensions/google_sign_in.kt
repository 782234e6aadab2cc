package com.melrelio.android.extensions

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import kotlinx.coroutines.tasks.await

/**
 * The server auth code of the account a Google sign-in result carries; a cancelled sign-in is a
 * SignInCancelledError.
 */
suspend fun getSignedInAccountFromIntent(data: Intent?): Either<AppError, String> = try {
    val account = GoogleSignIn.getSignedInAccountFromIntent(data).await()
    Either.Value(account.serverAuthCode)
} catch (e: ApiException) {
    Either.Error(
        when (e.statusCode) {
            GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> AppError.GoogleSignInError.SignInCancelledError(e)
            else -> AppError.GoogleSignInError.SignInFailedError(e)
        }
    )
}

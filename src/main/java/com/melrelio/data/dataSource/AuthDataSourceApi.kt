/*
 * Handles account authentication by sending requests to the MelreLioApi service and signing in or
 * out of FirebaseAuth. Each API request runs inside apiCallDispatcher.performHttp, which returns
 * an Either of AppError or the response. Calls that return a user or token entity then convert the
 * success value with a mapper's mapEither, which yields its own Either. Calls with no payload
 * return the dispatcher's Either<AppError, Unit> unchanged. The FirebaseAuth custom-token sign-in
 * converts its failure through errorHandler instead of the dispatcher.
 */
package com.melrelio.data.dataSource

import com.google.firebase.auth.FirebaseAuth
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.AuthDataSource
import com.melrelio.data.entity.ResendVerificationEntity
import com.melrelio.data.entity.ResetPasswordEmailEntity
import com.melrelio.data.entity.ResetPasswordEntity
import com.melrelio.data.entity.SignInRequestEntity
import com.melrelio.data.entity.SignInWithGoogleRequestEntity
import com.melrelio.data.entity.SignInWithTokenRequestEntity
import com.melrelio.data.entity.SignUpRequestEntity
import com.melrelio.data.entity.SignedInUserEntity
import com.melrelio.data.entity.mapper.RefreshTokenMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.shared.ErrorMapper

/**
 * Implements AuthDataSource; the mappers translate between data-layer entities and domain models
 * in both directions.
 */
class AuthDataSourceApi(
    private val api: MelreLioApi,
    private val auth: FirebaseAuth,
    private val signedInUserMapper: Mapper<SignedInUserEntity, SignedInUserModel>,
    private val signUpRequestMapper: Mapper<SignUpRequestModel, SignUpRequestEntity>,
    private val tokenMapper: RefreshTokenMapper,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val errorHandler: ErrorMapper
) : AuthDataSource {

    /**
     * Exchanges a Google code for a signed-in user, so a failed request and a failed mapping both
     * come back as Either.Error.
     */
    override suspend fun googleToken(code: String): Either<AppError, SignedInUserModel> {
        val result = apiCallDispatcher.performHttp {
            api.postGoogleToken(SignInWithGoogleRequestEntity(code))
        }
        // The request's error goes back as it is, so callers see the dispatcher's AppError without
        // a second conversion.
        return when (result) {
            is Either.Error -> result
            is Either.Value -> signedInUserMapper.mapEither(result.value)
        }
    }

    /**
     * Same pattern as googleToken, but tokenMapper turns the response into a RefreshTokenModel.
     */
    override suspend fun refreshToken(oldToken: String): Either<AppError, RefreshTokenModel> {
        val result = apiCallDispatcher.performHttp {
            api.postRefreshToken(SignInWithTokenRequestEntity(oldToken))
        }
        return when (result) {
            is Either.Error -> result
            is Either.Value -> tokenMapper.mapEither(result.value)
        }
    }

    /**
     * No mapping step here: the dispatcher's Either is the final result.
     */
    override suspend fun resendVerification(email: String): Either<AppError, Unit> {
        return apiCallDispatcher.performHttp {
            api.postResendVerification(ResendVerificationEntity(email))
        }
    }

    /**
     * This overload only takes an email; the overload with a token and password sets the new
     * password.
     */
    override suspend fun resetPassword(email: String): Either<AppError, Unit> {
        return apiCallDispatcher.performHttp {
            api.postResetPassword(ResetPasswordEmailEntity(email))
        }
    }

    override suspend fun signInFirestore(firestoreToken: String) : Either<AppError, Unit> {
        // This is a FirebaseAuth call, not a MelreLioApi request, so errorHandler converts its
        // failure instead of apiCallDispatcher.
        val result = auth.signInWithCustomToken(firestoreToken)
            .execute( errorHandler)
        // The AuthResult itself is not needed, only whether sign-in succeeded
        return when (result) {
            is Either.Error -> result
            is Either.Value -> Either.Value(Unit)
        }
    }

    /**
     * Only the FirebaseAuth session ends here; no API request is made and nothing is returned.
     */
    override suspend fun signOut() {
        auth.signOut()
    }

    override suspend fun signUp(model: SignUpRequestModel): Either<AppError, SignedInUserModel> {
        // The request body is built inside the performHttp block, right before the call it feeds.
        val result = apiCallDispatcher.performHttp {
            val body = signUpRequestMapper.map(model)
            api.postNewUser(body)
        }
        return when (result) {
            is Either.Error -> result
            is Either.Value -> signedInUserMapper.mapEither(result.value)
        }
    }

    override suspend fun signIn(email: String, password: String): Either<AppError, SignedInUserModel> {
        val result = apiCallDispatcher.performHttp {
            api.postExistingUser(SignInRequestEntity(email = email, password = password))
        }
        return when (result) {
            is Either.Error -> result
            is Either.Value -> signedInUserMapper.mapEither(result.value)
        }
    }

    /**
     * The token is passed to the API directly, not wrapped in a request entity like the other
     * calls.
     */
    override suspend fun verifyEmail(token: String) : Either<AppError, Unit> {
        return apiCallDispatcher.performHttp {
            api.postVerifyEmail(token)
        }
    }

    /**
     * The token is passed separately from ResetPasswordEntity, which wraps only the new password.
     */
    override suspend fun resetPassword(token: String, password: String) : Either<AppError, Unit> {
        return apiCallDispatcher.performHttp {
            api.postResetPassword(token, ResetPasswordEntity(password))
        }
    }
}

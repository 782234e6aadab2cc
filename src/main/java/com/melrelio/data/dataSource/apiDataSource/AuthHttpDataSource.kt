/*
 * Implements the domain authentication data source over the HTTP API and Firebase Auth. Each HTTP
 * call runs inside apiCallDispatcher.performHttp, which yields an Either. Errors are returned
 * unchanged, and successful response bodies are turned into domain models by the injected mappers.
 * Calls whose response bodies are not needed end their lambda with Unit, so only success or the
 * error is reported. Firebase sign-in converts its task into an Either through execute with
 * errorHandler, while signOut calls FirebaseAuth directly.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.google.firebase.auth.FirebaseAuth
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.ResendVerificationEntity
import com.melrelio.data.entity.ResetPasswordEmailEntity
import com.melrelio.data.entity.ResetPasswordEntity
import com.melrelio.data.entity.SignInRequestEntity
import com.melrelio.data.entity.SignInWithGoogleRequestEntity
import com.melrelio.data.entity.SignInWithTokenRequestEntity
import com.melrelio.data.entity.SignUpRequestEntity
import com.melrelio.data.entity.SignedInUserEntity
import com.melrelio.data.entity.mapper.RefreshTokenMapper
import com.melrelio.data.extensions.execute
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.shared.ErrorMapper

/**
 * All collaborators are constructor-injected, and signedInUserMapper is shared by signIn, signUp
 * and googleToken so those paths produce the same SignedInUserModel.
 */
class AuthHttpDataSource(
    private val api: MelreLioApi,
    private val auth: FirebaseAuth,
    private val signedInUserMapper: Mapper<SignedInUserEntity, SignedInUserModel>,
    private val signUpRequestMapper: Mapper<SignUpRequestModel, SignUpRequestEntity>,
    private val tokenMapper: RefreshTokenMapper,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val errorHandler: ErrorMapper
) : AuthApiDataSource {
    /**
     * An Either.Error from the dispatcher is returned as is; otherwise the response entity goes
     * through signedInUserMapper.mapEither, and that Either is the result.
     */
    override suspend fun signIn(
        email: String,
        password: String
    ): Either<AppError, SignedInUserModel> =
        when (val result = apiCallDispatcher.performHttp { api.postExistingUser(SignInRequestEntity(email, password)) }) {
            is Either.Error -> result
            is Either.Value -> signedInUserMapper.mapEither(result.value)
        }

    /**
     * The domain model is mapped to its request entity inside the performHttp lambda, so the
     * mapping runs as part of the call the dispatcher performs.
     */
    override suspend fun signUp(model: SignUpRequestModel): Either<AppError, SignedInUserModel> =
        when (val result = apiCallDispatcher.performHttp { api.postNewUser(signUpRequestMapper.map(model)) }) {
            is Either.Error -> result
            is Either.Value -> signedInUserMapper.mapEither(result.value)
        }

    /**
     * Exchanges the code for a signed-in user with the same error pass-through and mapping as
     * signIn.
     */
    override suspend fun googleToken(code: String): Either<AppError, SignedInUserModel> =
        when (val result = apiCallDispatcher.performHttp { api.postGoogleToken(SignInWithGoogleRequestEntity(code)) }) {
            is Either.Error -> result
            is Either.Value -> signedInUserMapper.mapEither(result.value)
        }

    /**
     * Same pattern as signIn, but a successful response is mapped by tokenMapper into a
     * RefreshTokenModel.
     */
    override suspend fun refreshToken(oldToken: String): Either<AppError, RefreshTokenModel> =
        when (val result = apiCallDispatcher.performHttp {
            api.postRefreshToken(
                SignInWithTokenRequestEntity(
                    oldToken
                )
            )
        }) {
            is Either.Error -> result
            is Either.Value -> tokenMapper.mapEither(result.value)
        }

    override suspend fun resendVerification(email: String): Either<AppError, Unit> =
        apiCallDispatcher.performHttp {
            api.postResendVerification(ResendVerificationEntity(email))
            // Returning Unit discards the response body, so the Either carries only success or the
            // dispatcher's error; the next two calls do the same.
            Unit
        }

    override suspend fun verifyEmail(token: String): Either<AppError, Unit> =
        apiCallDispatcher.performHttp {
            api.postVerifyEmail(token)
            Unit
        }

    override suspend fun resetPassword(email: String): Either<AppError, Unit> =
        apiCallDispatcher.performHttp {
            api.postResetPassword(ResetPasswordEmailEntity(email))
            Unit
        }

    /**
     * This overload completes the reset with the token and new password, while the single-argument
     * overload sends only the email.
     */
    override suspend fun resetPassword(token: String, password: String): Either<AppError, Unit> =
        apiCallDispatcher.performHttp {
            api.postResetPassword(
                token,
                ResetPasswordEntity(password)
            )
            Unit
        }

    // The AuthResult itself is not needed; only success or failure is reported.
    override suspend fun signInFirestore(firestoreToken: String): Either<AppError, Unit> =
        when (val result = auth.signInWithCustomToken(firestoreToken).execute(errorHandler)) {
            is Either.Error -> result
            is Either.Value -> Either.Value(Unit)
        }

    /**
     * Bypasses the dispatcher and makes no HTTP request; the result is whatever
     * FirebaseAuth.signOut returns rather than an Either.
     */
    override suspend fun signOut() =
        auth.signOut()
}

/*
 * Manages the signed-in user by combining remote auth and user data sources with one locally
 * stored user row in the SQLDelight database. Sign-in and sign-up chain three steps: an auth call,
 * a Firestore sign-in with the returned token, and a local store. Each step stops at the first
 * Either.Error, and a successful flow sends the user id to every registered
 * UserPropertiesListener. Local reads such as isSignedIn, isVerified, requireUser and the user
 * flow depend on an earlier successful store. Any exception thrown while storing is reported as
 * AppError.LoginRequired.
 */
package com.melrelio.data.repository

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.melrelio.MelreLioDatabase
import com.melrelio.data.dataSource.contract.AuthDataSource
import com.melrelio.data.dataSource.contract.MediaDataSource
import com.melrelio.data.dataSource.contract.UserDataSource
import com.melrelio.data.entity.mapper.UserDbMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.UserPropertiesListener
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.model.AvatarUpdateSource
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserUpdateAttributes
import com.melrelio.domain.repository.UserRepository
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * userPropertiesListeners receive the user id after sign-in, sign-up and the startup restore, and
 * receive null after sign-out.
 */
internal class UserRepositoryImpl(
    private val gameProcessingInteractor: GameProcessingInteractor,
    private val authDataSource: AuthDataSource,
    private val userDataSource: UserDataSource,
    private val mediaDataSource: MediaDataSource,
    private val googleSignInClient: GoogleSignInClient,
    private val userPropertiesListeners: Set<UserPropertiesListener>,
    private val database: MelreLioDatabase,
    private val userDbMapper: UserDbMapper,
) : UserRepository {

    /**
     * The coroutine is launched in GlobalScope, so it runs asynchronously and outlives no
     * particular caller. Listeners may get the restored id only after other repository calls have
     * already started.
     */
    init {
        // Restore the user id for the listeners when a session is already stored
        GlobalScope.launch {
            if (isSignedIn()) {

                setupUserId(
                    requireUser().user.id,
                )
            }
        }
    }

    /**
     * Reads the stored user on the IO dispatcher and maps it with userDbMapper, returning null
     * when no row exists. executeAsOneOrNull throws if the query yields more than one row, so the
     * table is expected to hold at most one user.
     */
    private suspend fun currentUser(): SignedInUserModel? = withContext(
        Dispatchers.IO,
    ) {
        database.userQueries.get()
            .executeAsOneOrNull()
            ?.let(
                userDbMapper::map,
            )
    }

    /**
     * Errors from the data source are returned unchanged. A fetched user is written locally, so a
     * storage failure turns a successful fetch into LoginRequired.
     */
    override suspend fun getCurrentUser(
        forceRefresh: Boolean,
    ): Either<AppError, UserModel> {
        return when (
            val result = userDataSource.getCurrentUser(
                forceRefresh,
            )
        ) {
            is Either.Error -> result
            is Either.Value -> storeRefreshedUser(result.value)
        }
    }

    /**
     * asFlow re-runs the query whenever its tables change, and each result is mapped on IO to the
     * single row or null. Sign-in, refresh and sign-out therefore all show up as new emissions.
     */
    override fun getUserFlow(): Flow<Either<AppError, SignedInUserModel?>> {
        return database.userQueries.get()
            .asFlow()
            .mapToOneOrNull(
                Dispatchers.IO,
            )
            .userFlowMapping(
                this,
            )
            .userFlowWrapper()
    }

    /**
     * Checks only the local row and makes no network call.
     */
    override suspend fun isSignedIn(): Boolean {
        return currentUser() != null
    }

    override suspend fun isVerified(): Boolean {
        val currentUser = currentUser()
        // Returns false both when no user is stored and when the stored user has no
        // verifiedEmailAt.
        return currentUser?.user?.verifiedEmailAt != null
    }

    /**
     * Passes the data source's flow through realTimeUserMapping with this repository; firestoreId
     * is forwarded unchanged.
     */
    override fun realTimeUser(
        firestoreId: String,
    ): Flow<Either<AppError, RealTimeUserModel?>> {
        return userDataSource.realTimeUser(
            firestoreId,
        )
            .realTimeUserMapping(
                this,
            )
    }

    override suspend fun refreshToken(): Either<AppError, RefreshTokenModel> {
        // requireUser throws when nothing is stored, and runCatching turns that into LoginRequired
        // instead of letting the exception escape.
        val storedToken: Either<AppError, String> = runCatching {
            requireUser().refreshToken
        }
            .fold(
                onSuccess = {
                    Either.Value(it)
                },
                onFailure = {
                    Either.Error(
                        AppError.LoginRequired,
                    )
                },
            )
        // The network refresh only runs when a stored refresh token was found.
        val refreshedToken = when (storedToken) {
            is Either.Error -> storedToken
            is Either.Value -> authDataSource.refreshToken(
                oldRefreshToken = storedToken.value,
            )
        }
        // The new token is persisted before returning. If persisting fails, the result is
        // LoginRequired even though the server issued a token.
        return when (refreshedToken) {
            is Either.Error -> refreshedToken
            is Either.Value -> storeRefreshedToken(refreshedToken.value)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no row exists. Callers that cannot
     * guarantee a session should check isSignedIn first or catch, as refreshToken does.
     */
    override suspend fun requireUser(): SignedInUserModel {
        return requireNotNull(
            currentUser(),
        ) { "There is currently no user stored" }
    }

    override suspend fun resendVerification(
        email: String,
    ): Either<AppError, Unit> {
        return authDataSource.resendVerification(
            email = email,
        )
    }

    override suspend fun resetPassword(email: String): Either<AppError, Unit> =
        authDataSource.resetPassword(
            email = email,
        )

    /**
     * Sends the same id, or null, to every listener in the set.
     */
    private fun setupUserId(
        userId: String?,
    ) {
        userPropertiesListeners.forEach { userPropertiesListener ->
            userPropertiesListener.setUserId(
                userId = userId,
            )
        }
    }

    /**
     * Game processing is stopped before credentials and the local row are cleared. Then Google and
     * auth sign-out run, then user data is cleared on IO, and only after that are listeners given
     * null. If any step throws, the later steps do not run.
     */
    override suspend fun signOut() {
        gameProcessingInteractor.stopGameProcessing()
        googleSignInClient.signOut()
        authDataSource.signOut()
        return withContext(
            Dispatchers.IO,
        ) {
            database.clearUserData()
        }
            .also {
                setupUserId(
                    userId = null,
                )
            }
    }

    override suspend fun signUp(
        model: SignUpRequestModel,
    ): Either<AppError, SignedInUserModel> {
        val signUpResult = authDataSource.signUp(
            signUpRequestModel = model,
        )
        // The Firestore sign-in's own value is discarded: on success the token model from sign-up
        // is carried forward, and only its error is used.
        val firestoreResult: Either<AppError, SignedInUserModel> = when (signUpResult) {
            is Either.Error -> signUpResult
            is Either.Value -> {
                val tokenModel = signUpResult.value
                when (
                    val signInResult = authDataSource.signInFirestore(
                        firebaseToken = tokenModel.firebaseToken,
                    )
                ) {
                    is Either.Error -> signInResult
                    is Either.Value -> Either.Value(tokenModel)
                }
            }
        }
        val storeResult: Either<AppError, SignedInUserModel> = when (firestoreResult) {
            is Either.Error -> firestoreResult
            is Either.Value -> storeSignedInUser(
                tokenModel = firestoreResult.value,
            )
        }
        // Listeners are updated only when storing succeeded. Unlike signIn, no remote profile
        // refresh follows, so the returned model is the stored sign-up result.
        if (storeResult is Either.Value) {
            setupUserId(
                userId = storeResult.value.user.id,
            )
        }
        return storeResult
    }

    override suspend fun signIn(
        email: String,
        password: String,
    ): Either<AppError, UserModel> {
        val signInResult = authDataSource.signIn(
            email = email,
            password = password,
        )
        // Same chain as signUp: the auth token model is kept, and the Firestore result only
        // decides success or failure.
        val firestoreResult: Either<AppError, SignedInUserModel> = when (signInResult) {
            is Either.Error -> signInResult
            is Either.Value -> {
                val tokenModel = signInResult.value
                when (
                    val firestoreSignIn = authDataSource.signInFirestore(
                        firebaseToken = tokenModel.firebaseToken,
                    )
                ) {
                    is Either.Error -> firestoreSignIn
                    is Either.Value -> Either.Value(tokenModel)
                }
            }
        }
        val storeResult: Either<AppError, SignedInUserModel> = when (firestoreResult) {
            is Either.Error -> firestoreResult
            is Either.Value -> storeSignedInUser(
                tokenModel = firestoreResult.value,
            )
        }
        // After storing, the profile is fetched again with forceRefresh = true, which also
        // overwrites the stored user through storeRefreshedUser.
        val userResult: Either<AppError, UserModel> = when (storeResult) {
            is Either.Error -> storeResult
            is Either.Value -> getCurrentUser(
                forceRefresh = true,
            )
        }
        // The listener id comes from the refreshed UserModel, not from the token model.
        if (userResult is Either.Value) {
            setupUserId(
                userId = userResult.value.id,
            )
        }
        return userResult
    }

    /**
     * Any throwable from storeRefreshedTokenAction is discarded and replaced with LoginRequired;
     * the narrow error type reflects that no other error is possible.
     */
    private suspend fun storeRefreshedToken(
        tokenResponseModel: RefreshTokenModel,
    ): Either<AppError.LoginRequired, RefreshTokenModel> =
        runCatching {
            storeRefreshedTokenAction(
                refreshToken = tokenResponseModel,
            )
        }
            .fold(
                onSuccess = {
                    Either.Value(it)
                },
                onFailure = {
                    Either.Error(
                        AppError.LoginRequired,
                    )
                },
            )

    /**
     * Wraps storeRefreshedUserAction the same way: any throwable becomes LoginRequired.
     */
    private suspend fun storeRefreshedUser(
        userModel: UserModel,
    ): Either<AppError.LoginRequired, UserModel> =
        runCatching {
            storeRefreshedUserAction(
                userModel = userModel,
            )
        }
            .fold(
                onSuccess = {
                    Either.Value(it)
                },
                onFailure = {
                    Either.Error(
                        AppError.LoginRequired,
                    )
                },
            )

    /**
     * Wraps storeSignedInUserAction; a failed local write makes the whole sign-in or sign-up fail
     * with LoginRequired.
     */
    private suspend fun storeSignedInUser(
        tokenModel: SignedInUserModel,
    ): Either<AppError.LoginRequired, SignedInUserModel> =
        runCatching {
            storeSignedInUserAction(
                signedInUser = tokenModel,
            )
        }
            .fold(
                onSuccess = {
                    Either.Value(it)
                },
                onFailure = {
                    Either.Error(
                        AppError.LoginRequired,
                    )
                },
            )

    override suspend fun updatePassword(
        oldPassword: String,
        newPassword: String,
    ): Either<AppError, UserModel> {
        return updateUserAttributes(
            blockToApply = updatePasswordBlock(
                oldPassword = oldPassword,
                newPassword = newPassword,
            ),
        )
    }

    /**
     * A new builder is created for each call and configured by the given block, and the built
     * attributes are patched remotely. A successful patch is stored locally; a patch error is
     * returned as-is. updatePassword, updateUserNames and resource avatars all go through here.
     */
    private suspend fun updateUserAttributes(
        blockToApply: UserUpdateAttributes.Builder.() -> Unit,
    ): Either<AppError, UserModel> {
        val patchResult = UserUpdateAttributes
            .Builder()
            .apply(blockToApply)
            .build()
            .let { userUpdateAttributes ->
                userDataSource.patchCurrentUser(
                    userUpdateAttributes = userUpdateAttributes,
                )
            }
        return when (patchResult) {
            is Either.Error -> patchResult
            is Either.Value -> storeRefreshedUser(patchResult.value)
        }
    }

    override suspend fun updateUserAvatar(
        source: AvatarUpdateSource,
    ): Either<AppError, UserModel> {
        return when (source) {
            is AvatarUpdateSource.FromFile -> {
                // The file-based update runs under NonCancellable, so once started it continues
                // even if the caller's coroutine is cancelled.
                withContext(
                    NonCancellable,
                ) {
                    updateAvatarFromFileBlock(
                        mediaDataSource = mediaDataSource,
                        source = source,
                    )
                }
            }
            is AvatarUpdateSource.FromResources -> {
                // Resource avatars use the ordinary attribute patch and stay cancellable.
                updateUserAttributes(
                    updateAvatarFromResourceBlock(
                        source = source,
                    ),
                )
            }
        }
    }

    override suspend fun updateUserNames(
        firstName: String,
        lastName: String,
    ): Either<AppError, UserModel> {
        return updateUserAttributes(
            updateUserNamesBlock(
                firstName = firstName,
                lastName = lastName,
            ),
        )
    }

    override suspend fun verifyEmail(
        token: String,
    ): Either<AppError, Unit> {
        val result = authDataSource.verifyEmail(
            token = token,
        )
        // A successful verification refreshes the stored user only when someone is signed in. That
        // refresh's result is ignored, so a refresh failure does not change the returned success.
        if (result is Either.Value) {
            if (isSignedIn()) {
                getCurrentUser()
            }
        }
        return result
    }

    /**
     * This overload takes a ticket and a new password and forwards both unchanged to the auth data
     * source. It touches no local state.
     */
    override suspend fun resetPassword(
        ticket: String,
        newPassword: String,
    ): Either<AppError, Unit> = authDataSource.resetPassword(
        ticket = ticket,
        newPassword = newPassword,
    )
}

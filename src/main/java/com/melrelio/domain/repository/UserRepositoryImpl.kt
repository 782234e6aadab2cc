/*
 * Handles user account operations by combining remote auth, user, media and realtime sources with
 * a local store that holds the signed-in user and its tokens. Most operations chain result values
 * with flatMap and mapValue, so a failed step skips every later step. User data returned by remote
 * calls is saved locally, and the saved value is what callers get back. Sign-in and sign-up pass
 * the user id to every registered properties listener, and sign-out passes null. Several methods
 * call requireUser, which throws when no user is stored.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource
import com.melrelio.domain.either
import com.melrelio.domain.dataSource.apiDataSource.MediaApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.UserRealtimeDataSource
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.model.AvatarUpdateSource
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserUpdateAttributes
import com.melrelio.domain.shared.SignOutCallback
import com.melrelio.tools.UserPropertiesListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    private val gameProcessingInteractor: GameProcessingInteractor,
    private val authApiDataSource: AuthApiDataSource,
    private val userApiDataSource: UserApiDataSource,
    private val userRealtimeDataSource: UserRealtimeDataSource,
    private val mediaApiDataSource: MediaApiDataSource,
    private val userPropertiesListeners: Set<@JvmSuppressWildcards UserPropertiesListener>,
    private val userLocalDataSource: UserLocalDataSource,
    private val appSignOutCallback: SignOutCallback,
) : UserRepository {


    init {
        // This runs in the background so that construction does not suspend. Listeners get an id
        // at startup only if a user was already stored from an earlier session.
        GlobalScope.launch {
            if (isSignedIn()) {
                setupUserId(requireUser().user.id)
            }
        }
    }

    /**
     * forceRefresh is passed on as includeLeaderboardData. The fetched user is saved with
     * saveRefreshedUser, and the result of that save is what this returns.
     */
    override suspend fun getCurrentUser(forceRefresh: Boolean) =
        userApiDataSource.getCurrentUser(
            includeLeaderboardData = forceRefresh,
        ).flatMap { userModel ->
            userLocalDataSource.saveRefreshedUser(userModel)
        }

    override fun getUserFlow() = userLocalDataSource.userFlow()

    /**
     * This throws through requireUser when no user is stored, instead of returning false.
     */
    override suspend fun isMissingNames() =
        requireUser().user.names is UserModel.Names.Missing

    override suspend fun isSignedIn() = userLocalDataSource.currentUser() != null

    override suspend fun isVerified() =
        userLocalDataSource.currentUser()?.user?.verifiedEmailAt != null

    /**
     * Each realtime emission updates the locally stored user. An error from either the realtime
     * source or the local update reaches collectors as LoginRequired.
     */
    override fun realTimeUser(firestoreId: String) =
        userRealtimeDataSource.realTimeUser(firestoreId).map { eitherUserRealtime ->
            eitherUserRealtime
                .flatMap { realTimeUserModel ->
                    userLocalDataSource.updateUser(realTimeUserModel)
                }.mapError {
                    AppError.LoginRequired
                }
        }

    override suspend fun refreshToken() =
        either {
            requireUser().refreshToken
        }.mapError {
            AppError.LoginRequired
        }.flatMap { refreshToken ->
            authApiDataSource.refreshToken(
                refreshToken = refreshToken,
            )
        }.flatMap { refreshTokenModel ->
            userLocalDataSource.updateAccessToken(refreshTokenModel)
        }

    /**
     * requireNotNull throws IllegalArgumentException with this message when the local store has no
     * current user.
     */
    override suspend fun requireUser() =
        requireNotNull(userLocalDataSource.currentUser()) {
            "There is currently no user stored"
        }

    override suspend fun resendVerification(email: String) =
        authApiDataSource.resendVerification(
            email = email,
        )

    override suspend fun resetPassword(email: String) =
        authApiDataSource.resetPassword(
            email = email,
        )

    override suspend fun resetPassword(token: String, password: String) =
        authApiDataSource.resetPassword(
            token = token,
            password = password,
        )

    /**
     * signOut passes null here, and sign-in, sign-up and startup pass the stored id.
     */
    private fun setupUserId(userId: String?) {
        userPropertiesListeners.forEach {
            it.setUserId(userId = userId)
        }
    }

    override suspend fun signOut() {
        // Game processing stops first. Then the remote and local sessions are cleared, the app
        // callback runs, and the listeners are reset last.
        gameProcessingInteractor.stopGameProcessing()
        authApiDataSource.signOut()
        userLocalDataSource.signOut()
        appSignOutCallback.doOnSignOut()
        setupUserId(userId = null)
    }

    override suspend fun signUp(signUpRequestModel: SignUpRequestModel) =
        authApiDataSource.signUp(
            request = signUpRequestModel,
        ).flatMap { userModel ->
            authApiDataSource.signInFirestore(
                firebaseToken = userModel.firebaseToken,
            ).mapValue {
                userModel
            }
        }.flatMap { signedInUserModel ->
            userLocalDataSource.saveSignedInUser(
                userModel = signedInUserModel,
            )
        }.mapValue {
            // Listeners get the id only after the user has been saved locally.
            setupUserId(userId = it.user.id)
            it
        }

    override suspend fun signIn(email: String, password: String) =
        authApiDataSource.signIn(
            email = email,
            password = password,
        ).flatMap { userModel ->
            authApiDataSource.signInFirestore(
                firebaseToken = userModel.firebaseToken,
            ).mapValue {
                userModel
            }
        }.flatMap { signedInUserModel ->
            userLocalDataSource.saveSignedInUser(
                userModel = signedInUserModel,
            )
        }.flatMap {
            // Unlike signUp, the user is fetched again with forceRefresh true after saving. So the
            // value returned and the id given to listeners come from that refreshed fetch.
            getCurrentUser(forceRefresh = true)
        }.mapValue {
            setupUserId(userId = it.id)
            it
        }

    override suspend fun updatePassword(currentPassword: String, newPassword: String) =
        updateUserAttributes {
            attributesMap["currentPassword"] = currentPassword
            attributesMap["password"] = newPassword
        }

    /**
     * The block fills attributesMap on the builder. The server's updated user is then saved
     * locally with saveRefreshedUser.
     */
    private suspend fun updateUserAttributes(block: UserUpdateAttributes.Builder.() -> Unit) =
        userApiDataSource.patchCurrentUser(
            updateAttributes =
                UserUpdateAttributes(
                    block = block,
                ),
        ).flatMap { userModel ->
            userLocalDataSource.saveRefreshedUser(userModel)
        }

    override suspend fun updateUserAvatar(source: AvatarUpdateSource) =
        when (source) {
            is AvatarUpdateSource.FromFile -> {
                // NonCancellable lets the upload and the patch that follows it finish even if the
                // caller is cancelled. Without it, an uploaded file could be left unlinked to the
                // user.
                withContext(context = NonCancellable) {
                    mediaApiDataSource.uploadNewAvatar(source.fileInfo).flatMap { mediaModel ->
                        updateUserAttributes {
                            attributesMap["avatarMediaId"] = mediaModel.media.id
                        }
                    }
                }
            }
            is AvatarUpdateSource.FromResources -> {
                updateUserAttributes {
                    // The resource index goes under the same avatarMediaId key that a file upload
                    // fills with a media id.
                    attributesMap["avatarMediaId"] = source.resourceIndex
                }
            }
        }

    override suspend fun updateUserNames(firstName: String, lastName: String) =
        updateUserAttributes {
            attributesMap["firstName"] = firstName
            attributesMap["lastName"] = lastName
        }

    override suspend fun verifyEmail(token: String) =
        authApiDataSource.verifyEmail(
            token = token,
        ).onValue {
            // After a successful verification, the stored user is refreshed, but only if someone
            // is signed in. The refresh result is not used here.
            if (isSignedIn()) {
                getCurrentUser()
            }
        }
}

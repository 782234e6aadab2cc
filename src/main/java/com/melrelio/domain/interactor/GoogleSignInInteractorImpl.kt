/*
 * Signs a user in from a Google server auth code by chaining remote and local steps that each
 * return Either, and it stops at the first Error. signIn checks the code and hands it to
 * googleToken. googleToken exchanges the code for a signed-in user and signs in with that user's
 * firebaseToken. It then saves the user locally, fetches the current user with leaderboard data
 * and saves that refreshed user. Last, it passes the user's id to every registered user-properties
 * listener.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.model.UserModel
import com.melrelio.tools.UserPropertiesListener

class GoogleSignInInteractorImpl(
    private val userApiDataSource: UserApiDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val authApiDataSource: AuthApiDataSource,
    private val userPropertiesListeners: Set<UserPropertiesListener>
) : GoogleSignInInteractor {

    /**
     * Each step's Error is returned unchanged, so the caller gets the first failure and no later
     * step runs. For example, if the local save fails, the Firebase sign-in has already happened
     * but no profile is fetched.
     */
    private suspend fun googleToken(token: String): Either<AppError, UserModel> {
        return when (val googleTokenResult = authApiDataSource.googleToken(token)) {
            is Either.Error -> googleTokenResult
            is Either.Value -> {
                val signedInUser = googleTokenResult.value

                when (val signInWithFirebaseResult = authApiDataSource.signInFirestore(signedInUser.firebaseToken)) {
                    is Either.Error -> signInWithFirebaseResult
                    is Either.Value -> {
                        when (val saveResult = userLocalDataSource.saveSignedInUser(signedInUser)) {
                            is Either.Error -> saveResult
                            is Either.Value -> {
                                // Runs only after the signed-in user is saved locally, with
                                // the leaderboard data included.
                                when (val userResult = userApiDataSource.getCurrentUser(includeLeaderboardData = true)) {
                                    is Either.Error -> userResult
                                    is Either.Value -> {
                                        when (val saveRefreshedUserResult =
                                            userLocalDataSource.saveRefreshedUser(userResult.value)) {
                                            is Either.Error -> saveRefreshedUserResult
                                            is Either.Value -> {
                                                // Listeners get the id from the saved refreshed
                                                // user, not from the signed-in user returned by the
                                                // token exchange.
                                                userPropertiesListeners.forEach {
                                                    it.setUserId(saveRefreshedUserResult.value.id)
                                                }
                                                saveRefreshedUserResult
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun signIn(serverAuthCode: String?): Either<AppError, UserModel> {
        return when {
            // Only a null code is rejected here, and no data source is called for it.
            serverAuthCode == null -> Either.Error(AppError.GoogleSignInError.SignInFailedError(
                IllegalArgumentException("ServerAuthCode is empty")
            ))
            else -> googleToken(token = serverAuthCode)
        }
    }
}

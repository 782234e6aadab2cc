/*
 * Signs a user in with a Google server auth code and saves the result in the local database.
 * signIn rejects a null code and hands the rest to googleToken. googleToken runs a chain of steps:
 * exchange the code, sign in to Firestore, store the signed-in user, fetch the current user, merge
 * it into the stored record, then pass the user id to listeners. Each step runs only if the one
 * before gave Either.Value, and the first Either.Error is returned unchanged. storeSignedInUser
 * must run before storeRefreshedUser, because the latter reads back the stored row.
 */
package com.melrelio.data.interactor

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.MelreLioDatabase
import com.melrelio.data.dataSource.contract.AuthDataSource
import com.melrelio.data.dataSource.contract.UserDataSource
import com.melrelio.data.entity.mapper.UserDbMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.UserPropertiesListener
import com.melrelio.domain.interactor.GoogleSignInInteractor
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleSignInInteractorImpl(
    private val userDataSource: UserDataSource,
    private val database: MelreLioDatabase,
    private val userDbMapper: UserDbMapper,
    private val authDataSource: AuthDataSource,
    private val userPropertiesListeners: Set<UserPropertiesListener>,
) : GoogleSignInInteractor {

    override suspend fun signIn(serverAuthCode: String?): Either<AppError, UserModel> {
        return when (serverAuthCode) {
            // Only null is rejected here; an empty string still goes on to googleToken.
            null -> Either.Error(
                AppError.GoogleSignInError.SignInFailedError(
                    IllegalArgumentException("ServerAuthCode is empty")
                )
            )
            else -> googleToken(serverAuthCode)
        }
    }

    suspend fun googleToken(serverAuthCode: String?): Either<AppError, UserModel> {
        // Exchange the auth code, then sign in to Firestore with the obtained token
        val signedIn: Either<AppError, SignedInUserModel> = when (val tokenResult = authDataSource.googleToken(serverAuthCode)) {
            is Either.Error -> tokenResult
            is Either.Value -> {
                val signedInUser = tokenResult.value
                // The Firestore result's value is thrown away; on success the user from the token
                // exchange is carried forward.
                when (val firestoreResult = authDataSource.signInFirestore(signedInUser.firebaseToken)) {
                    is Either.Error -> firestoreResult
                    is Either.Value -> Either.Value(signedInUser)
                }
            }
        }
        val stored: Either<AppError, SignedInUserModel> = when (signedIn) {
            is Either.Error -> signedIn
            is Either.Value -> storeSignedInUser(signedIn.value)
        }
        val current: Either<AppError, UserModel> = when (stored) {
            is Either.Error -> stored
            is Either.Value -> userDataSource.getCurrentUser(true)
        }
        val refreshed: Either<AppError, UserModel> = when (current) {
            is Either.Error -> current
            is Either.Value -> storeRefreshedUser(current.value)
        }
        // Listeners are told the user id only when every step succeeded; on any error none of them
        // is called.
        if (refreshed is Either.Value) {
            val userId = refreshed.value.id
            userPropertiesListeners.forEach { it.setUserId(userId) }
        }
        return refreshed
    }

    /**
     * Any error from the wrapper becomes AppError.LoginRequired and its cause is dropped; on
     * success the same model that was passed in is returned.
     */
    suspend fun storeSignedInUser(userModel: SignedInUserModel): Either<AppError.LoginRequired, SignedInUserModel> =
        when (val result = URLWhitelist.either {
            // The blocking database insert runs on the IO dispatcher, not on the caller's.
            withContext(Dispatchers.IO) {
                database.userQueries.insert(userDbMapper.mapReverse(userModel))
            }
            userModel
        }) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

    /**
     * executeAsOne expects get() to return exactly one row and depends on the row inserted by
     * storeSignedInUser; any failure is reported as LoginRequired.
     */
    suspend fun storeRefreshedUser(userModel: UserModel): Either<AppError.LoginRequired, UserModel> =
        when (val result = URLWhitelist.either {
            withContext(Dispatchers.IO) {
                // Attach the refreshed user to the stored signed-in record
                database.userQueries
                    .get()
                    .executeAsOne()
                    .let(userDbMapper::map)
                    .copy(userModel = userModel)
                    .let(userDbMapper::mapReverse)
                    .let(database.userQueries::insert)
            }
            userModel
        }) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

}

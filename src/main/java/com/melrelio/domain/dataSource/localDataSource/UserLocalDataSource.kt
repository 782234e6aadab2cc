package com.melrelio.domain.dataSource.localDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import kotlinx.coroutines.flow.Flow

/** User data source for local db (cache). */
interface UserLocalDataSource {
    /** Saves signed in user. */
    suspend fun saveSignedInUser(userModel: SignedInUserModel): Either<AppError, SignedInUserModel>

    /** Saves user after refresh. */
    suspend fun saveRefreshedUser(user: UserModel): Either<AppError, UserModel>

    /** Updates currently signed-in user. */
    suspend fun updateUser(user: RealTimeUserModel): Either<AppError, RealTimeUserModel>

    /** Updates user model. */
    suspend fun updateUserModel(user: UserModel): Either<AppError, UserModel>

    /** Updates access token. */
    suspend fun updateAccessToken(token: RefreshTokenModel): Either<AppError, RefreshTokenModel>

    /** Signs out user. */
    suspend fun signOut()

    /** Gets current user. */
    suspend fun currentUser(): SignedInUserModel?

    /** Gets user flow. */
    fun userFlow(): Flow<Either<AppError, SignedInUserModel?>>

    /**
     * Flow that emits fans number of user in real time.
     * */
    fun fansFlow(): Flow<Int>

    /**
     * Like fansFlow, it emits zero while no user is stored.
     */
    fun extraLivesFlow(): Flow<Int>

    fun coinsFlow(): Flow<Int>
}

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
    suspend fun saveSignedInUser(user: SignedInUserModel?): Either<AppError?, SignedInUserModel?>

    /** Saves user after refresh. */
    suspend fun saveRefreshedUser(user: UserModel?): Either<AppError?, UserModel?>

    /** Updates currently signed-in user. */
    suspend fun updateUser(user: RealTimeUserModel?): Either<AppError?, RealTimeUserModel?>

    /** Updates user model. */
    suspend fun updateUserModel(user: UserModel?): Either<AppError?, UserModel?>

    /** Updates access token. */
    suspend fun updateAccessToken(token: RefreshTokenModel?): Either<AppError?, RefreshTokenModel?>

    /** Signs out user. */
    suspend fun signOut()

    /** Gets current user. */
    suspend fun currentUser(): SignedInUserModel?

    /** Gets user flow. */
    fun userFlow(): Flow<Either<AppError?, SignedInUserModel?>?>

    /**
     * Flow that emits fans number of user in real time.
     * */
    fun fansFlow(): Flow<Int?>

    /**
     * Nullable like fansFlow. A null emission carries no count, so callers should not read it as
     * zero.
     */
    fun extraLivesFlow(): Flow<Int?>

    /**
     * Same nullable contract as extraLivesFlow. A null value means no coin count was emitted.
     */
    fun coinsFlow(): Flow<Int?>
}

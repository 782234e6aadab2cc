/*
 * Declares access to the current user: a suspend fetch with a forceRefresh flag, a suspend patch
 * that returns the updated UserModel, and a Flow of real-time updates. Results are Eithers of
 * AppError and the model.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserUpdateAttributes
import kotlinx.coroutines.flow.Flow

interface UserDataSource {
    suspend fun getCurrentUser(forceRefresh: Boolean): Either<AppError, UserModel>

    /**
     * This member is not suspend and takes a String id; each emitted value is its own Either, so
     * errors reach collectors as values within the stream.
     */
    fun realTimeUser(userId: String): Flow<Either<AppError, RealTimeUserModel>>

    suspend fun patchCurrentUser(
        userUpdateAttributes: UserUpdateAttributes
    ): Either<AppError, UserModel>
}

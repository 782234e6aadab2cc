/*
 * Declares suspending reads and updates of the current user, each answering with a UserModel or an
 * AppError; leaderboard data is requested by flag.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserUpdateAttributes

interface UserApiDataSource {

    suspend fun getCurrentUser(
        includeLeaderboardData: Boolean,
    ): Either<AppError, UserModel>

    suspend fun patchCurrentUser(
        updateAttributes: UserUpdateAttributes,
    ): Either<AppError, UserModel>
}

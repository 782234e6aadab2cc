/*
 * Keeps the signed-in user in a SQLDelight database and exposes it through suspend calls and
 * flows. Reads go through userQueries.get() and userDbMapper.map. Writes go through
 * userDbMapper.mapReverse with insert, or through narrower update queries, all on Dispatchers.IO.
 * Each write runs inside either: any thrown failure becomes AppError.LoginRequired, and success
 * returns the model that was passed in. The flows re-query and emit again whenever the watched
 * rows change.
 */
package com.melrelio.data.dataSource.localDataSource

import com.melrelio.data.UserQueries
import com.melrelio.data.entity.mapper.UserDbMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.either
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class UserDbDataSource(
    private val userQueries: UserQueries,
    private val userDbMapper: UserDbMapper,
) : UserLocalDataSource {

    override fun userFlow(): Flow<Either<AppError, SignedInUserModel?>> =
        userQueries.get().asFlow().mapToOneOrNull(Dispatchers.IO)
            .map { it?.let(userDbMapper::map) }
            .map {
                // An empty table means nobody is signed in, so it yields Value(null), not an
                // error. A stored user whose names are Missing is reported as MissingNameError
                // instead of being returned.
                if (it == null) Either.Value(null)
                else if (it.user.names is UserModel.Names.Missing) Either.Error(
                    AppError.MissingNameError
                )
                else Either.Value(it)
            }

    /**
     * This is a one-shot read that returns null when there is no row. executeAsOneOrNull throws if
     * the query returns more than one row.
     */
    override suspend fun currentUser(): SignedInUserModel? = withContext(Dispatchers.IO) {
        userQueries.get().executeAsOneOrNull()?.let(userDbMapper::map)
    }

    override suspend fun signOut() {
        withContext(Dispatchers.IO) { userQueries.signOut() }
    }

    override suspend fun saveSignedInUser(model: SignedInUserModel):
            Either<AppError, SignedInUserModel> =
        when (val result = either {
            withContext(Dispatchers.IO) {
                userQueries.insert(
                    userDbMapper.mapReverse(model)
                )
            }
            // This is reached only if the insert did not throw, so the caller gets back its own
            // model rather than a re-read of the row.
            model
        }) {
            // Any storage failure is reported as a required login
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

    override suspend fun saveRefreshedUser(model: UserModel): Either<AppError, UserModel> =
        when (val result = either {
            withContext(Dispatchers.IO) {
                // executeAsOne throws when no user row exists, so a refresh without a stored user
                // ends as LoginRequired. The other fields of the stored model are kept, and only
                // user is replaced through copy before the row is rewritten.
                val currentUser = userDbMapper.map(userQueries.get().executeAsOne())
                userQueries.insert(
                    userDbMapper.mapReverse(
                        currentUser.copy(user = model)
                    )
                )
            }
            model
        }) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

    override suspend fun updateAccessToken(model: RefreshTokenModel): Either<AppError.LoginRequired, RefreshTokenModel> =
        when (val result = either {
            withContext(Dispatchers.IO) {
                // Only the three token columns are written, so the other stored user data is left
                // untouched.
                userQueries.updateAccessToken(
                    accessToken = model.accessToken,
                    accessTokenExpiresAt = model.accessTokenExpiresAt,
                    firebaseToken = model.firebaseToken
                )
            }
            model
        }) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

    override suspend fun updateUserModel(model: UserModel): Either<AppError, UserModel> =
        when (val result = either {
            withContext(Dispatchers.IO) {
                // This uses the same read, copy and insert steps as saveRefreshedUser, and it
                // fails the same way when no row exists.
                val currentUser = userDbMapper.map(userQueries.get().executeAsOne())
                userQueries.insert(
                    userDbMapper.mapReverse(
                        currentUser.copy(user = model)
                    )
                )
            }
            model
        }) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

    override suspend fun updateUser(model: RealTimeUserModel): Either<AppError, RealTimeUserModel> =
        when (val result = either {
            withContext(Dispatchers.IO) {
                // Only coins, the chat ban and extra lives change here, leaving names and tokens
                // as stored.
                userQueries.updateRealTime(
                    coins = model.coins,
                    bannedFromChat = model.bannedFromChat,
                    extraLives = model.extraLives
                )
            }
            model
        }) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> result
        }

    /**
     * When the query yields no value, 0 is emitted instead of null, so collectors always receive a
     * number.
     */
    override fun coinsFlow(): Flow<Int> = userQueries.coins().asFlow()
        .mapToOneOrNull(Dispatchers.IO)
        .map { it ?: 0 }

    /**
     * A missing value becomes 0, the same as in coinsFlow.
     */
    override fun fansFlow(): Flow<Int> = userQueries.fans().asFlow()
        .mapToOneOrNull(Dispatchers.IO)
        .map { it ?: 0 }

    /**
     * A missing value becomes 0 extra lives.
     */
    override fun extraLivesFlow(): Flow<Int> = userQueries.extraLives().asFlow()
        .mapToOneOrNull(Dispatchers.IO)
        .map { it ?: 0 }
}

package com.melrelio.data.repository

import com.melrelio.domain.model.RefreshTokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the given [refreshedToken] to the cache and returns it.
 */
class StoreRefreshedTokenBlock(
    private val repository: UserRepositoryImpl,
    private val refreshedToken: RefreshTokenModel,
) {

    /**
     * Returns the same token instance; only the access token and its expiry are written, other
     * cached user columns stay untouched.
     */
    suspend operator fun invoke(): RefreshTokenModel = refreshedToken
        .also { // Store the refreshed token to the cache
            // The database write runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                repository.database.userQueries
                    .updateAccessToken(
                        accessToken = it.accessToken,
                        accessTokenExpiresAt = it.accessTokenExpiresAt,
                    )
            }
        }

}

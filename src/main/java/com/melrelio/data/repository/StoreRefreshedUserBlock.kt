package com.melrelio.data.repository

import com.melrelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the given [userModel] to the cache and returns it.
 */
class StoreRefreshedUserBlock(
    private val repository: UserRepositoryImpl,
    private val userModel: UserModel,
) {

    suspend operator fun invoke(): UserModel = userModel // Store to cache and return
        .also {
            withContext(Dispatchers.IO) {
                // Only userModel is replaced; the other fields of the cached user from requireUser
                // are kept in the inserted row.
                repository.database.userQueries
                    .insert(
                        repository.userDbMapper.mapReverse(
                            from = repository.requireUser().copy(userModel = it),
                        ),
                    )
            }
        }

}

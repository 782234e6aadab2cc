/*
 * Maps a signed-in user to a database row and inserts it into the cached user table.
 */
package com.melrelio.data.repository

import com.melrelio.domain.model.SignedInUserModel

class StoreSignedInUserBlock(
    private val repository: UserRepositoryImpl,
    private val signed: SignedInUserModel,
) {

    suspend operator fun invoke() {
        repository.database.userQueries.insert(
            repository.userDbMapper.mapReverse(from = signed),
        )
    }

}

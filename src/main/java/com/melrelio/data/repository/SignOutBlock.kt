package com.melrelio.data.repository

/**
 * Sign user out by clearing the cache.
 */
class SignOutBlock(
    private val repository: UserRepositoryImpl,
) {

    suspend operator fun invoke() {
        // One transaction, so game scores and the user are cleared together.
        repository.database.transaction {
            repository.database.gameScoreQueries.delete()
            repository.database.userQueries.delete()
        }
    }

}

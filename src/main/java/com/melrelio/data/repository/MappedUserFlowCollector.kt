/*
 * Forwards each database user entity downstream after converting it with the repository's
 * `userDbMapper`.
 */
package com.melrelio.data.repository

import com.melrelio.data.UserEntity
import com.melrelio.domain.model.SignedInUserModel
import kotlinx.coroutines.flow.FlowCollector

internal class MappedUserFlowCollector(
    private val collector: FlowCollector<SignedInUserModel?>,
    private val repository: UserRepositoryImpl,
): FlowCollector<UserEntity?> {

    override suspend fun emit(value: UserEntity?) {
        // A null entity skips the mapper and is emitted as null.
        collector.emit(
            value?.let { repository.userDbMapper.map(it) }
        )
    }

}

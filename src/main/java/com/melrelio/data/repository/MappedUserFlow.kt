/*
 * Turns a flow of nullable database user entities into nullable signed-in user models; collecting
 * it collects the source through a `MappedUserFlowCollector` that holds the repository for
 * mapping.
 */
package com.melrelio.data.repository

import com.melrelio.data.UserEntity
import com.melrelio.domain.model.SignedInUserModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedUserFlow(
    private val source: Flow<UserEntity?>,
    private val repository: UserRepositoryImpl,
): Flow<SignedInUserModel?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<SignedInUserModel?>) {
        source.collect(MappedUserFlowCollector(collector, repository))
    }

}

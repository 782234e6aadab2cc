/*
 * Exposes a nullable signed-in user flow as a flow of `Either` results; each collection subscribes
 * to the source again and sends every element through a new `MappedEitherCollector`, which
 * performs the missing-name check.
 */
package com.melrelio.data.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.SignedInUserModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedEitherFlow(
    private val source: Flow<SignedInUserModel?>,
): Flow<Either<AppError.MissingNameError, SignedInUserModel?>> {

    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<Either<AppError.MissingNameError, SignedInUserModel?>>,
    ) {
        source.collect(MappedEitherCollector(collector))
    }
}

/*
 * Adapts a downstream collector of `Either` results so each signed-in user value is checked for
 * names before being forwarded; `MappedEitherFlow` creates one of these for each collection.
 */
package com.melrelio.data.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class MappedEitherCollector(
    private val collector: FlowCollector<Either<AppError.MissingNameError, SignedInUserModel?>>,
): FlowCollector<SignedInUserModel?> {

    // A signed-in user without names is reported as an error; no user passes through as null.
    override suspend fun emit(value: SignedInUserModel?) {
        collector.emit(
            when {
                value == null -> Either.Value(null)
                // The null case is matched first, so `value` is smart-cast to non-null here.
                value.user.names is UserModel.Names.Missing -> {
                    Either.Error(AppError.MissingNameError)
                }
                else -> Either.Value(value)
            }
        )
    }

}

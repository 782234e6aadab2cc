/*
 * Sends a purchase's product id and token to the server for verification. It maps the user in the
 * response to a UserModel, and performHttp wraps the outcome in Either.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.PurchaseVerificationEntity
import com.melrelio.data.entity.mapper.UserMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.PurchasesApiDataSource
import com.melrelio.domain.model.UserModel

internal class PurchasesHttpDataSource(
    private val melreLioApi: MelreLioApi,
    private val mapper: UserMapper,
    private val callDispatcher: ApiCallDispatcher
) : PurchasesApiDataSource {
    override suspend fun verify(productId: String, token: String)
            : Either<AppError, UserModel> {
        return callDispatcher.performHttp {
            // The entity is built inside the dispatched block, so the request body is created only
            // when the call runs.
            val entity = PurchaseVerificationEntity(productId, token)
            mapper.map(melreLioApi.verifyPurchase(entity).user)
        }
    }
}

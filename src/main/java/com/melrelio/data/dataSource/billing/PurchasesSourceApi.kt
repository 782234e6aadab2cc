/*
 * Sends a purchased product's id and token to the API for verification and returns the user from
 * the response, mapped to a domain model.
 */
package com.melrelio.data.dataSource.billing

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.PurchasesSource
import com.melrelio.data.entity.PurchaseVerificationEntity
import com.melrelio.data.entity.mapper.UserMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

class PurchasesSourceApi(
    private val melreLioApi: MelreLioApi,
    private val mapper: UserMapper,
    private val callDispatcher: ApiCallDispatcher
) : PurchasesSource {

    override suspend fun verify(
        productId: String,
        token: String
    ): Either<AppError, UserModel> =
        callDispatcher.performHttp {
            // Building the body, making the call and mapping the user all run inside the
            // dispatcher block, whose outcome the method returns as an Either.
            val body = PurchaseVerificationEntity(productId, token)
            val response = melreLioApi.verifyPurchase(body)

            mapper.map(response.user)
        }
}

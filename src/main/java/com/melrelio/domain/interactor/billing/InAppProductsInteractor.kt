/*
 * Contract for loading in-app products for a key and a products request.
 */
package com.melrelio.domain.interactor.billing

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.billing.InAppProductKeyModel
import com.melrelio.domain.model.billing.ProductsRequest

interface InAppProductsInteractor {

    /**
     * Suspends and yields either an AppError or the product list.
     */
    suspend fun inAppProducts(key: String, request: ProductsRequest):
            Either<AppError, List<InAppProductKeyModel>>

}

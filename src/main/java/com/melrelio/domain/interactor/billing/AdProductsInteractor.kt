/*
 * Contract for loading ad products, each paired with the current ads-enabled status.
 */
package com.melrelio.domain.interactor.billing

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.billing.AdProductWithEnabledStatusModel
import com.melrelio.domain.model.billing.ProductsRequest

interface AdProductsInteractor {

    /**
     * Suspends and yields either an AppError or the paired product list.
     */
    suspend fun adProducts(request: ProductsRequest):
            Either<AppError, List<AdProductWithEnabledStatusModel>>

}

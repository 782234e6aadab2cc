/*
 * Declares suspending store queries: in-app product keys and ad products for a ProductsRequest,
 * plus whether ads are enabled. Each returns Either, an AppError on failure.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.billing.AdProductModel
import com.melrelio.domain.model.billing.AdsEnabledStatusModel
import com.melrelio.domain.model.billing.InAppProductKeyModel
import com.melrelio.domain.model.billing.ProductsRequest

interface ProductsApiDataSource {

    suspend fun inAppProducts(
        request: ProductsRequest,
    ): Either<AppError, List<InAppProductKeyModel>>

    suspend fun adsProducts(
        request: ProductsRequest,
    ): Either<AppError, List<AdProductModel>>

    /**
     * Takes no request, unlike the two product lists.
     */
    suspend fun adsEnabledStatus(): Either<AppError, AdsEnabledStatusModel>
}

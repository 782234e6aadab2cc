/*
 * Declares two suspend queries that take the same ProductsRequest and return either an AppError or
 * a list: ad products in one case, in-app product keys in the other.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.AdProductModel
import com.melrelio.domain.model.InAppProductKeyModel
import com.melrelio.domain.model.ProductsRequest

interface ProductsSource {
    suspend fun adsProducts(request: ProductsRequest): Either<AppError, List<AdProductModel>>

    suspend fun inAppProducts(request: ProductsRequest): Either<AppError, List<InAppProductKeyModel>>
}

/*
 * Declares suspending product queries for ads and in-app items, each returning either an AppError
 * or a list.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.AdProductModel
import com.melrelio.domain.model.InAppProductKeyModel
import com.melrelio.domain.model.ProductsRequest

interface ProductsRepository {

    suspend fun adProducts(request: ProductsRequest): Either<AppError, List<AdProductModel>>

    /**
     * Unlike adProducts, this also takes a key string.
     */
    suspend fun inAppProducts(
        key: String,
        request: ProductsRequest,
    ): Either<AppError, List<InAppProductKeyModel>>

}

/*
 * Loads in-app products by delegating the request to the products API data source, with no mapping
 * or merging.
 */
package com.melrelio.domain.interactor.billing

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource
import com.melrelio.domain.model.billing.InAppProductKeyModel
import com.melrelio.domain.model.billing.ProductsRequest

class InAppProductsInteractorImpl(
    private val apiDataSource: ProductsApiDataSource
) : InAppProductsInteractor {

    /**
     * The data source's result, an error or the product list, is returned as is.
     */
    override suspend fun inAppProducts(key: String, request: ProductsRequest): Either<AppError, List<InAppProductKeyModel>> =
        apiDataSource.inAppProducts(request = request)
}

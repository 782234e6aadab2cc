/*
 * Fetches ad products from the repository for a request and turns each one into a view state
 * through the mapper. Repository errors pass through to the caller unchanged.
 */
package com.melrelio.android.shared.billing

import com.melrelio.android.screen.store.AdProductMapper
import com.melrelio.android.screen.store.AdProductViewState
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.ProductsRequest
import com.melrelio.domain.repository.ProductsRepository

class AdProductsProvider(
    val productsRepository: ProductsRepository,
    val adProductMapper: AdProductMapper
) {

    /**
     * An error result is returned as the same object. On success, each product maps to one view
     * state in the same order, so an empty list gives an empty list.
     */
    suspend fun adProductsPage(request: ProductsRequest): Either<AppError, List<AdProductViewState>> =
        when (val products = productsRepository.adProducts(request = request)) {
            is Either.Error -> products
            is Either.Value -> Either.Value(
                products.value.map { product ->
                    adProductMapper.map(product)
                }
            )
        }
}

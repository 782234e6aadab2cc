/*
 * Serves ad and in-app product lists to the domain layer by handing each request straight to the
 * products source and returning its Either result without mapping or caching.
 */
package com.melrelio.data.repository.billing

import com.melrelio.data.dataSource.contract.ProductsSource
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.AdProductModel
import com.melrelio.domain.model.InAppProductKeyModel
import com.melrelio.domain.model.ProductsRequest
import com.melrelio.domain.repository.ProductsRepository

internal class ProductsRepositoryImpl(private val source: ProductsSource) : ProductsRepository {

  override suspend fun adProducts(request: ProductsRequest): Either<AppError, List<AdProductModel>> {
    // Source errors pass through unchanged on the Either's error side.
    return source.adsProducts(request)
  }

  override suspend fun inAppProducts(
    productType: String,
    request: ProductsRequest
  ): Either<AppError, List<InAppProductKeyModel>> {
    return source.inAppProducts(request)
  }
}

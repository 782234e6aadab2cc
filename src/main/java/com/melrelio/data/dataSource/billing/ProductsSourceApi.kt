/*
 * Fetches paged ad and in-app product lists from the remote API and turns each returned result
 * into a domain model. Both methods pass the request's page, page size, order column value and
 * order direction value to the API in that order. Each then maps the response's results list with
 * its matching mapper. The whole call runs inside the dispatcher, which hands the outcome back as
 * an Either of error or list.
 */
package com.melrelio.data.dataSource.billing

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.ProductsSource
import com.melrelio.data.entity.mapper.AdProductKeyMapper
import com.melrelio.data.entity.mapper.InAppProductKeyMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.AdProductModel
import com.melrelio.domain.model.InAppProductKeyModel
import com.melrelio.domain.model.ProductsRequest

/**
 * Declared open so a subclass can replace one of the fetches and keep the other.
 */
open class ProductsSourceApi(
    val melreLioApi: MelreLioApi,
    private val inAppMapper: InAppProductKeyMapper,
    private val adMapper: AdProductKeyMapper,
    private val callDispatcher: ApiCallDispatcher
) : ProductsSource {

    override suspend fun adsProducts(request: ProductsRequest): Either<AppError, List<AdProductModel>> =
        callDispatcher.performHttp {
            melreLioApi.adProducts(
                request.page,
                request.pageSize,
                request.orderColumn.value,
                request.orderDirection.value
            ).results.map { adMapper.map(it) }
        }

    override suspend fun inAppProducts(request: ProductsRequest): Either<AppError, List<InAppProductKeyModel>> =
        callDispatcher.performHttp {
            melreLioApi.inAppProducts(
                request.page,
                request.pageSize,
                request.orderColumn.value,
                request.orderDirection.value
            ).results.map { inAppMapper.map(it) }
        }

}

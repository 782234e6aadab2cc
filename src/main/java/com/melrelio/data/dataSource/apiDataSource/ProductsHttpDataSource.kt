/*
 * Fetches ad and in-app billing data over HTTP and turns the responses into domain models wrapped
 * in Either. Every request goes through callDispatcher.performHttp, which yields either
 * Either.Error or Either.Value. The ads status check does a second step: it turns an ads-limit
 * error into a successful Disabled or Suspended result, so callers see only other errors as
 * failures. The product list calls pass the request's paging and ordering fields to the API and
 * map each result entry to a domain model.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.AdProductMapper
import com.melrelio.data.entity.mapper.InAppProductKeyMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource
import com.melrelio.domain.model.billing.AdProductModel
import com.melrelio.domain.model.billing.AdsEnabledStatusModel
import com.melrelio.domain.model.billing.InAppProductKeyModel
import com.melrelio.domain.model.billing.ProductsRequest
import com.melrelio.tools.Time

open class ProductsHttpDataSource(
    private val melreLioApi: MelreLioApi,
    private val adsMapper: AdProductMapper,
    private val inAppMapper: InAppProductKeyMapper,
    private val callDispatcher: ApiCallDispatcher
) : ProductsApiDataSource {

    override suspend fun adsEnabledStatus(): Either<AppError, AdsEnabledStatusModel> {
        // The body of the adsEnabled response is ignored, so any successful call means Enabled.
        val status = when (val response = callDispatcher.performHttp { melreLioApi.adsEnabled() }) {
            is Either.Error -> response
            is Either.Value -> Either.Value(AdsEnabledStatusModel.Enabled)
        }
        // Second step: only the ads-limit error is rewritten, and every other error is passed
        // through unchanged.
        return when (status) {
            is Either.Error -> {
                when (val error = status.error) {
                    // A reached ads limit is not an error: suspended until the retry time if known, else disabled
                    is AppError.ApiError.SentTooManyRequestsError.AdsLimitReached -> Either.Value(
                        when (val retryAfter = error.retryAfter) {
                            // With retryAfter set, the end of the suspension is absolute: a
                            // Time.now() of 1000 and a retryAfter of 60 give Suspended(1060).
                            null -> AdsEnabledStatusModel.Disabled
                            else -> AdsEnabledStatusModel.Suspended(Time.now() + retryAfter)
                        }
                    )

                    else -> Either.Error(error)
                }
            }

            is Either.Value -> status
        }
    }

    /**
     * Passes page, pageSize and the raw values of the order column and direction to the API, then
     * maps each entry of results with adsMapper.
     */
    override suspend fun adsProducts(request: ProductsRequest): Either<AppError, List<AdProductModel>> {
        return callDispatcher.performHttp {
            melreLioApi.adProducts(
                request.page,
                request.pageSize,
                request.orderColumn.value,
                request.orderDirection.value
            ).results.map { adsMapper.map(it) }
        }
    }

    /**
     * Works the same way as adsProducts, but maps each entry to an in-app product key with
     * inAppMapper.
     */
    override suspend fun inAppProducts(request: ProductsRequest): Either<AppError, List<InAppProductKeyModel>> {
        return callDispatcher.performHttp {
            melreLioApi.inAppProducts(
                request.page,
                request.pageSize,
                request.orderColumn.value,
                request.orderDirection.value
            ).results.map { inAppMapper.map(it) }
        }
    }
}

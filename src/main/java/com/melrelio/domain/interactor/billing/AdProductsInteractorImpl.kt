/*
 * Loads ad products and the ads-enabled status concurrently inside one coroutineScope, then
 * combines them. A remote config switch can settle the status locally as Disabled. A products
 * error takes precedence over a status error, and only when both succeed is every product paired
 * with the status through the mapper.
 */
package com.melrelio.domain.interactor.billing

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource
import com.melrelio.domain.model.billing.AdProductWithEnabledStatusModel
import com.melrelio.domain.model.billing.AdsEnabledStatusModel
import com.melrelio.domain.model.billing.ProductsRequest
import com.melrelio.tools.RemoteConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AdProductsInteractorImpl(
    private val apiDataSource: ProductsApiDataSource,
    private val adMapper: AdProductWithEnabledStatusMapper,
    private val remoteConfig: RemoteConfig
) : AdProductsInteractor {

    override suspend fun adProducts(request: ProductsRequest): Either<AppError, List<AdProductWithEnabledStatusModel>> = coroutineScope {
        val adsProducts = async {
            apiDataSource.adsProducts(
                request = request
            )
        }
        // When remote config turns ads off, the status is Disabled without calling the status
        // endpoint.
        val adsEnabledStatus = async {
            if (remoteConfig.adsEnabled.not())
                Either.Value(AdsEnabledStatusModel.Disabled)
            else
                apiDataSource.adsEnabledStatus()
        }
        // Both results are awaited before either is checked, so a products error still waits for
        // the status request.
        val awaitAdsProducts = adsProducts.await()
        val awaitAdsEnabledStatus = adsEnabledStatus.await()

        when (awaitAdsProducts) {
            is Either.Error -> {
                awaitAdsProducts
            }
            is Either.Value -> {
                when (awaitAdsEnabledStatus) {
                    is Either.Error -> {
                        awaitAdsEnabledStatus
                    }
                    is Either.Value -> {
                        // Every product gets the same status; for example, three products and
                        // Disabled give three models, all marked Disabled.
                        Either.Value(awaitAdsProducts.value.map { product ->
                            adMapper.map(product)(awaitAdsEnabledStatus.value)
                        })
                    }
                }
            }
        }
    }
}

/*
 * Replaces the in-app product list with three fixed test SKUs and inherits every other call from
 * the HTTP data source. The IDs are Google Play Billing's reserved static test products, each of
 * which returns a fixed purchase outcome.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.apiDataSource.ProductsHttpDataSource
import com.melrelio.data.entity.mapper.AdProductMapper
import com.melrelio.data.entity.mapper.InAppProductKeyMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.billing.InAppProductKeyModel
import com.melrelio.domain.model.billing.InAppProductTypeModel
import com.melrelio.domain.model.billing.ProductsRequest

/**
 * The parent takes adsMapper before inAppMapper, the reverse of this constructor's order, so the
 * arguments are swapped when passed on.
 */
class ProductsMockDataSource(
    melreLioApi: MelreLioApi,
    inAppMapper: InAppProductKeyMapper,
    adsMapper: AdProductMapper,
    private val callDispatcher: ApiCallDispatcher
) : ProductsHttpDataSource(melreLioApi, adsMapper, inAppMapper, callDispatcher) {
    private val purchasedSku =  "android.test.purchased"
    private val canceledSku =  "android.test.canceled"
    private val itemUnavailableSku = "android.test.item_unavailable"

    /**
     * The list covers both EXTRA_LIVES and COINS types, so both product categories show up.
     */
    private val testProducts = listOf(
        InAppProductKeyModel(
            id = purchasedSku,
            icon = "https://assets.example/tmp/icnDone.png",
            type = InAppProductTypeModel.EXTRA_LIVES
        ),
        InAppProductKeyModel(
            id = canceledSku,
            icon = "https://assets.example/tmp/icnCanceled.png",
            type = InAppProductTypeModel.COINS
        ),
        InAppProductKeyModel(
            id = itemUnavailableSku,
            icon = "https://assets.example/tmp/icnError.png",
            type = InAppProductTypeModel.COINS
        )
    )

    /**
     * Page 0 returns all three test products. Any other page, including a negative one, returns an
     * empty list. Running through performHttp wraps the result in the same Either as real calls.
     */
    override suspend fun inAppProducts(request: ProductsRequest): Either<AppError, List<InAppProductKeyModel>> {
        return callDispatcher.performHttp {
            if (request.page == 0)
                testProducts
            else emptyList()
        }
    }
}

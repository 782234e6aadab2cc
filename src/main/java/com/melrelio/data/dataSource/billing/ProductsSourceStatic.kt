/*
 * Supplies a fixed in-app product list in place of the remote one, while ad products still come
 * from the inherited remote fetch. The list is returned only for page 0, so a caller paging
 * through results stops after the first page. It still goes through the dispatcher, so callers get
 * the same Either shape as from the remote version.
 */
package com.melrelio.data.dataSource.billing

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.mapper.AdProductKeyMapper
import com.melrelio.data.entity.mapper.InAppProductKeyMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.InAppProductKeyModel
import com.melrelio.domain.model.InAppProductTypeModel
import com.melrelio.domain.model.ProductsRequest

class ProductsSourceStatic(
    melreLioApi: MelreLioApi,
    inAppMapper: InAppProductKeyMapper,
    adMapper: AdProductKeyMapper,
    private val callDispatcher: ApiCallDispatcher
) : ProductsSourceApi(melreLioApi, inAppMapper, adMapper, callDispatcher) {

    private val purchasedSku = "android.test.purchased"
    private val canceledSku = "android.test.canceled"
    private val itemUnavailableSku = "android.test.item_unavailable"

    /**
     * Each entry pairs one of the SKUs above with an icon and a product type, and two entries
     * share the coins type.
     */
    private val testProducts = listOf(
        InAppProductKeyModel(
            purchasedSku,
            "https://cdn.example/tmp/icnDone.png",
            InAppProductTypeModel.EXTRA_LIVES
        ),
        InAppProductKeyModel(
            canceledSku,
            "https://cdn.example/tmp/icnCanceled.png",
            InAppProductTypeModel.COINS
        ),
        InAppProductKeyModel(
            itemUnavailableSku,
            "https://cdn.example/tmp/icnError.png",
            InAppProductTypeModel.COINS
        )
    )

    override suspend fun inAppProducts(request: ProductsRequest): Either<AppError, List<InAppProductKeyModel>> =
        callDispatcher.performHttp {
            // Any page other than 0, including a negative one, yields an empty list.
            if (request.page == 0) testProducts else emptyList()
        }

}

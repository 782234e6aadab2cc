/*
 * Builds the store's product list by joining a page of domain products with billing-library SKU
 * details. inAppProductsPage asks the interactor for products, then queries SKU details for their
 * ids through PurchaseManager on the IO dispatcher. Products without details are dropped, the rest
 * are mapped and sorted by price. Interactor errors pass through unchanged; errors from the SKU
 * step come back as AppError.BillingError.
 */
package com.melrelio.android.shared.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.melrelio.android.screen.store.items.InAppProductViewState
import com.melrelio.android.screen.store.mapper.InAppProductMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.either
import com.melrelio.domain.interactor.billing.InAppProductsInteractor
import com.melrelio.domain.model.billing.ProductsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InAppProductsProvider(
    private val clientProvider: PurchaseManager,
    private val inAppProductsInteractor: InAppProductsInteractor,
    private val inAppProductMapper: InAppProductMapper

) {

    /**
     * A non-OK response code becomes a BillingException carrying the debug message.
     */
    private suspend fun skuDetails(skuList: List<String>, @BillingClient.SkuType type: String):List<SkuDetails>{
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(ArrayList(skuList))
            .setType(type)
            .build()
        val response = withContext(Dispatchers.IO){
            clientProvider.querySkuDetails(params)
        }
        if (response.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw com.melrelio.android.shared.billing.BillingException(response.billingResult.debugMessage)
        }
        // A null details list with an OK code yields no products rather than an error.
        return response.skuDetailsList ?: emptyList()
    }

    suspend fun inAppProductsPage(
        @BillingClient.SkuType skuType: String,
        request: ProductsRequest
    ): Either<AppError, List<InAppProductViewState>> {
        return when (val response = inAppProductsInteractor.inAppProducts(skuType,request)) {
            is Either.Error -> response
            is Either.Value -> {
                val result = either {
                    // If two details share a sku, associateBy keeps the last one.
                    val skuDetailsBySku = skuDetails(response.value.map { it.id }, type = BillingClient.SkuType.INAPP)
                        .associateBy(keySelector = {it.sku})
                    // Filtering first keeps getValue below from throwing; ids [a, b, c] with
                    // details only for a and c give two view states.
                    response.value
                        .filter { product -> skuDetailsBySku.containsKey(product.id) }
                        .map { product ->
                            inAppProductMapper.map(product).invoke(skuDetailsBySku.getValue(product.id))
                        }
                        .sortedBy {
                            // Ascending by micros, so a 990000 item lists before a 1990000 one.
                            it.skuDetails.priceAmountMicros
                        }

                }
                when (result) {
                    is Either.Error -> Either.Error(AppError.BillingError(result.error))
                    is Either.Value -> result
                }
            }
        }
    }
}

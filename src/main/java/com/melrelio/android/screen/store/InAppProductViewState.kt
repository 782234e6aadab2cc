/*
 * Wraps a billing SKU with its icon and type as one in-app product row in the store list.
 */
package com.melrelio.android.screen.store

import com.android.billingclient.api.SkuDetails

data class InAppProductViewState constructor(
    val iconUrl: String,
    val skuDetails: SkuDetails,
    val type: InAppProductTypeViewState,
    val isDisabled: Boolean
) : StoreItemViewState {

    /**
     * Rows match on the billing SKU id alone, while content compares only isDisabled.
     */
    override fun isItemTheSame(other: Any) =
        (other as? InAppProductViewState)?.let { skuDetails.sku == it.skuDetails.sku } ?: false

    override fun isContentTheSame(other: Any) =
        (other as? InAppProductViewState)?.let { isDisabled == it.isDisabled } ?: false
}

/*
 * View state for a purchasable in-app product row, which wraps the billing SkuDetails with its
 * type and a disabled flag.
 */
package com.melrelio.android.screen.store.items

import com.android.billingclient.api.SkuDetails

data class InAppProductViewState(
    val iconUrl: String,
    val skuDetails: SkuDetails,
    val type: InAppProductTypeViewState,
    val isDisabled: Boolean
) : StoreItemViewState {

    override fun isItemTheSame(other: Any): Boolean {
        // The row is identified by its SKU string alone.
        return other is InAppProductViewState
                && skuDetails.sku == other.skuDetails.sku
    }

    override fun isContentTheSame(other: Any): Boolean {
        // Only the disabled flag counts as a content change, so a price or title change in
        // skuDetails is not detected.
        return other is InAppProductViewState
                && this.isDisabled == other.isDisabled
    }

}

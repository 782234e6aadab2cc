/*
 * View state for a store row that offers a reward for watching an ad, with the checks used when
 * diffing the list.
 */
package com.melrelio.android.screen.store.items

data class AdProductViewState(
    val storeProductId: String,
    val iconUrl: String,
    val value: Int,
    val adsEnabledStatus: AdsEnabledStatusViewState,
    val isProcessing: Boolean
) : StoreItemViewState {

    /**
     * Both id and value must match, so a new reward value counts as a different row, not an
     * update.
     */
    override fun isItemTheSame(other: Any): Boolean {
        return other is AdProductViewState
                && storeProductId == other.storeProductId
                && value == other.value
    }

    /**
     * Only the processing flag and ads status are compared, so an icon change alone does not count
     * as changed content.
     */
    override fun isContentTheSame(other: Any): Boolean {
        return other is AdProductViewState
                && isProcessing == other.isProcessing
                && adsEnabledStatus == other.adsEnabledStatus
    }

}

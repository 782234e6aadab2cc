/*
 * Describes one ad product row in the store list.
 */
package com.melrelio.android.screen.store

data class AdProductViewState constructor(
    val storeProductId: String,
    val iconUrl: String,
    val value: Int,
    val isDisabled: Boolean
) : StoreItemViewState {

    /**
     * Two items are the same only if the other is also an AdProductViewState with an equal id and
     * value; any other type gives false.
     */
    override fun isItemTheSame(other: Any) =
        (other as? AdProductViewState)?.let { storeProductId == it.storeProductId && value == it.value } ?: false

    /**
     * Only isDisabled is compared.
     */
    override fun isContentTheSame(other: Any) = (other as? AdProductViewState)?.let { isDisabled == it.isDisabled } ?: false

}

/*
 * Holds what the store screen shows: balances, purchase progress, error, loading flags and the
 * paged product list.
 */
package com.melrelio.android.screen.store

import androidx.paging.PagedList
import com.melrelio.android.screen.store.items.StoreItemViewState
import com.melrelio.domain.AppError

data class StoreViewState(
    val coins: Int = 0,
    val extraLives: Int = 0,
    val fans: Int = 0,
    val purchaseStatus: PurchaseStatus = PurchaseStatus.Idle,
    val error: AppError? = null,
    val isLoadingBalance: Boolean = true,
    val isLoadingProducts: Boolean = true,
    val isLoadingMoreProducts: Boolean = false,
    val isLoadingAd: Boolean = false,
    val pagedList: PagedList<StoreItemViewState>? = null
) {

    /**
     * Any status other than Idle counts as a purchase in progress. Both derived flags are computed
     * in the constructor, so copy() recomputes them.
     */
    val isLoadingPurchase: Boolean = purchaseStatus !is PurchaseStatus.Idle

    /**
     * Balance and product loading are not included, so a refresh on its own leaves this false.
     */
    val isLoading: Boolean = isLoadingAd || isLoadingPurchase

}

package com.melrelio.android.shared.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Publishes purchase updates to the billing state of [PurchaseManager] as [BillingStatus.Updated].
 */
class PurchasesUpdatedListenerImpl(private val manager: PurchaseManager) : PurchasesUpdatedListener {

    /**
     * Updates the billing state of [PurchaseManager] with the new [BillingStatus.Updated].
     *
     * @param billingResult The billing result
     * @param purchases A list of purchases
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null purchase list becomes empty so observers never handle null; copy replaces only
        // result and keeps the other state fields.
        manager._state.value = manager._state.value
            .copy(status = BillingStatus.Updated(purchases?.toList() ?: emptyList(), billingResult))
    }
}

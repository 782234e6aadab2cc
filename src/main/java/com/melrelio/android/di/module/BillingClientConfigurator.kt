/*
 * Applies billing setup to a client builder: it registers the purchase-update listener and enables
 * pending purchases, and the caller still runs build().
 */
package com.melrelio.android.di.module

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

internal class BillingClientConfigurator(
    private val purchasesUpdatedListener: PurchasesUpdatedListener
) : (BillingClient.Builder) -> Unit {

    override fun invoke(builder: BillingClient.Builder) {
        builder.setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
    }
}

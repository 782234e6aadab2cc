/*
 * Child component that hands out a BillingClient. Its factory needs the purchase-update listener
 * before any client exists.
 */
package com.melrelio.android.di.component

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

interface BillingComponent {

    fun billingClient(): BillingClient

    interface Factory {

        fun create(purchaseUpdatedListener: PurchasesUpdatedListener): BillingComponent
    }
}

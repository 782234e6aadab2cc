package com.melrelio.android.screen.store

import com.android.billingclient.api.BillingClient

/**
 * SKU types supported by Google Play Billing.
 */
enum class SkuType(val value: String) {

    /**
     * value holds the billing library's string constant for each type.
     */
    INAPP(BillingClient.SkuType.INAPP),

    SUBS(BillingClient.SkuType.SUBS)
}

/*
 * A billing action asking to launch the purchase flow for the given SkuDetails.
 */
package com.melrelio.android.screen.store

import com.android.billingclient.api.SkuDetails
import com.melrelio.android.screen.common.Action

sealed class BillingAction : Action {
    data class LaunchBillingFlow(val skuDetails: SkuDetails) : BillingAction()
}

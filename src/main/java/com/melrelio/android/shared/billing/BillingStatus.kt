package com.melrelio.android.shared.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Updated keeps the purchases paired with the BillingResult they arrived with, so the response
 * code can be checked before the list is trusted.
 */
sealed class BillingStatus{
    /**
     * no billing operation is in progress
     * */
    object Idle: BillingStatus()
    /**
     * a billing operation is in progress
     * */
    object Processing:BillingStatus()
    /**
     * purchases together with the billing result they were delivered with
     * */
    data class Updated(
        val purchases:List<Purchase>,
        val billingResult: BillingResult
    ):BillingStatus()
}

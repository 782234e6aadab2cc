/*
 * Holds a single BillingStatus value, which defaults to Idle.
 */
package com.melrelio.android.shared.billing

data class BillingState(val status:BillingStatus= BillingStatus.Idle)

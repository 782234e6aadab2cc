/*
 * Closed set of billing connection outcomes, where only the error case keeps the billing result.
 */
package com.melrelio.android.extensions

import com.android.billingclient.api.BillingResult

internal sealed class BillingConnectionState {

  object Connected : BillingConnectionState()

  object Disconnected : BillingConnectionState()

  data class ConnectionError(val result: BillingResult) : BillingConnectionState()
}

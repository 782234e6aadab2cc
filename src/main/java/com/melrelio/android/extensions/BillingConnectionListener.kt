/*
 * Turns billing client connection callbacks into one result for a suspended coroutine: connected,
 * setup failure with its result, or disconnected.
 */
package com.melrelio.android.extensions

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BillingConnectionListener(
  private val continuation: CancellableContinuation<BillingConnectionState>
) : BillingClientStateListener {
  override fun onBillingServiceDisconnected() {
    // The first callback to fire wins, and a later disconnect finds the continuation inactive and
    // is dropped.
    if (continuation.isActive) {
      continuation.resume(value = BillingConnectionState.Disconnected)
    }
  }

  override fun onBillingSetupFinished(result: BillingResult) {
    if (continuation.isActive) {
      // Any code other than OK, such as SERVICE_UNAVAILABLE, becomes ConnectionError holding the
      // whole result.
      when (result.responseCode) {
        BillingResponseCode.OK -> continuation
            .resume(
                value = BillingConnectionState.Connected
            )
        else -> continuation
            .resume(
                value = BillingConnectionState.ConnectionError(
                    result
                )
            )
      }
    }
  }
}

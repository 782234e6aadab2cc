package com.melrelio.android.extensions

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Connects to the billing service and suspends until it answers.
 */
internal suspend fun BillingClient.startConnection(): BillingConnectionState =
    suspendCancellableCoroutine { continuation ->
        startConnection(BillingConnectionListener(continuation))
    }

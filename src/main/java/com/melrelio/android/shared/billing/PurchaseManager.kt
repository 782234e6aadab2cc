/*
 * Wraps the Play Billing client so callers can consume purchases, launch purchase flows, query
 * purchases and SKU details, end the connection, and verify a purchase through the repository.
 * Each billing call first checks whether the client is ready. If it is not, the call goes through
 * connectToGooglePlay and then runs itself again, so the readiness check repeats after connecting.
 * Billing status is kept in a state flow that callers observe through state.
 */
package com.melrelio.android.shared.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.melrelio.android.di.component.BillingComponent
import com.melrelio.android.extensions.BillingConnectionState
import com.melrelio.android.extensions.startConnection
import com.melrelio.android.screen.common.State
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.repository.billing.PurchasesRepository
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class PurchaseManager(
    private val purchasesRepository: PurchasesRepository,
    billingComponentFactory: BillingComponent.Factory,
) {
    /**
     * Internal, so code in the same module can also write the status.
     */
    internal val _state = MutableStateFlow(BillingState())
    val state: State<BillingState> = State(_state, GlobalScope)

    private val purchasesUpdatedListener =
        PurchasesUpdatedListenerImpl(this@PurchaseManager)

    private val billingComponent =
        billingComponentFactory.create(purchasesUpdatedListener)

    /**
     * A var because a SERVICE_DISCONNECTED setup error swaps in a fresh client from the same
     * component.
     */
    private var billingClient = billingComponent.billingClient()

    /**
     * Connects the billing client and runs [block] once connected; on failure waits and retries.
     */
    suspend fun <T : Any?> connectToGooglePlay(block: suspend () -> T): T {
        // Each failed attempt waits 2000 ms and then calls this method again, so it keeps retrying
        // until startConnection returns Connected; only then does block run.
        when (val connectionState = billingClient.startConnection()) {
            is BillingConnectionState.Connected -> {
                Logger.instance.v("The BillingClient is ready.", null)
                return block()
            }
            BillingConnectionState.Disconnected -> {
                Logger.instance.v("The BillingClient is disconnected. App will try to reconnect...", null)
                delay(2000)
            }
            is BillingConnectionState.ConnectionError -> {
                val message = buildString {
                    append("The BillingClient setup failed with code ")
                    append(connectionState.result.responseCode)
                    append(". App will try to reconnect...")
                }
                Logger.instance.v(message, null)
                // Only this response code replaces the client; other error codes retry with the
                // same instance.
                if (connectionState.result.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                    billingClient = billingComponent.billingClient()
                }
                delay(2000)
            }
        }
        // Each retry is a new nested suspend call, not a loop, so the retry frames add up for as
        // long as the connection keeps failing.
        return connectToGooglePlay(block)
    }

    suspend fun consumePurchase(purchase: Purchase): ConsumeResult {
        if (billingClient.isReady) {
            return billingClient.consumePurchase(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            )
        }
        // After connecting, the method calls itself again, which rechecks isReady before
        // consuming.
        return connectToGooglePlay { consumePurchase(purchase) }
    }

    suspend fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        // Processing is set before the readiness check, so a caller sees it while the connection
        // is retried. A retried call sets it once more.
        _state.value = _state.value.copy(BillingStatus.Processing)
        if (billingClient.isReady) {
            billingClient
                .launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                )
            // Returns without waiting for the purchase outcome; the launch result is not checked
            // here.
            return
        }
        return connectToGooglePlay { launchBillingFlow(activity, skuDetails) }
    }

    suspend fun queryPurchases(@BillingClient.SkuType type: String): List<Purchase> {
        if (billingClient.isReady) {
            return billingClient.queryPurchases(
                type
            ).purchasesList
                .orEmpty()
        }
        return connectToGooglePlay { queryPurchases(type) }
    }

    suspend fun querySkuDetails(skuDetailsParams: SkuDetailsParams): SkuDetailsResult {
        if (billingClient.isReady) {
            return billingClient.querySkuDetails(
                skuDetailsParams
            )
        }
        return connectToGooglePlay { querySkuDetails(skuDetailsParams) }
    }

    fun stopConnectionToGooglePlay() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        // Idle is set whether or not a connection was open.
        _state.value = _state.value.copy(BillingStatus.Idle)
    }

    suspend fun verifyPurchase(purchase: Purchase): Either<AppError, UserModel> {
        // Only the first SKU is sent for verification; if the purchase has no SKUs, first() throws
        // NoSuchElementException.
        val sku = purchase.skus.first()
        val token = purchase.purchaseToken
        return purchasesRepository.verify(sku, token)
    }
}

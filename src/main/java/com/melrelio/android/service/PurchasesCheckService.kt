/*
 * Checks the user's in-app purchases in the background and reports on them through notifications.
 * Each start request's id goes into an actor, which handles one id at a time: it puts the service
 * in the foreground, queries the purchases, and sends each one to resolvePurchase, updating a
 * progress notification as it goes. A purchase that is purchased but not yet acknowledged is
 * consumed and then verified, and a per-order notification shows the result. onCreate must fill
 * the injected fields before any request runs, and onDestroy cancels the scope and closes the
 * billing connection.
 */
package com.melrelio.android.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.melrelio.android.getApplicationComponent
import com.melrelio.android.di.component.DaggerApplicationComponent
import com.melrelio.android.extensions.Progress
import com.melrelio.android.extensions.notification
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.Either
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

class PurchasesCheckService : Service() {

    /**
     * Work runs on the main thread. Cancelling this scope in onDestroy ends the actor loop and any
     * sends still waiting.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    
    // Processes start requests one after another
    private val queue: SendChannel<Int> = coroutineScope.actor {
        // The loop waits for checkPurchases to return before it takes the next id, so overlapping
        // start requests are handled one after another rather than in parallel.
        for (startId in channel) {
            Logger.instance.d("PurchaseCheckService with startId = $startId is started")

            // startId is also the id for the foreground notification, so the later progress
            // notifications posted with the same id replace this "syncing" one.
            startForeground(
                startId,
                this@PurchasesCheckService.notification(
                    applicationProperties.notificationChannelBackgroundServices,
                ) { builder ->
                    builder.setContentTitle(getString(com.melrelio.android.R.string.app_name))
                    builder.setContentText(getString(com.melrelio.android.R.string.syncing))
                    builder.setSmallIcon(com.melrelio.android.R.drawable.ic_ball)
                    builder.setAutoCancel(true)
                },
            )
            checkPurchases(startId)
        }
    }

    /**
     * Assigned in onCreate. The actor reads it only once an id arrives, which happens after
     * onCreate.
     */
    lateinit var applicationProperties: ApplicationProperties

    lateinit var purchaseManager: PurchaseManager

    /**
     * stopSelf(startId) stops the service only if startId is the latest id the service has
     * received. While newer requests are still queued, the service keeps running.
     */
    private suspend fun checkPurchases(startId: Int) {
        val purchases = purchaseManager.queryPurchases(BillingClient.SkuType.INAPP)

        // With no purchases the service stops without posting the verifying notification.
        if (purchases.isEmpty()) {
            stopSelf(startId)
            return
        }

        showNotification(
            startId,
            verifyingNotification(purchases.size),
        )

        if (purchases.isNotEmpty()) {
            // Progress uses integer division. With 3 purchases the bar reads 33, then 66, then
            // 100.
            purchases.forEachIndexed { index, purchase ->
                resolvePurchase(purchase)
                showNotification(
                    startId,
                    verifyingNotification(purchases.size, (index + 1) * 100 / purchases.size),
                )
            }
        }

        stopSelf(startId)
    }

    /**
     * The bar is determinate with a maximum of 100. The default progress of 0 is used for the
     * first notification, which appears before any purchase is resolved.
     */
    private fun verifyingNotification(purchases: Int, progress: Int = 0) =
        notification(
            applicationProperties.notificationChannelBackgroundServices,
        ) { builder ->
            builder.setSmallIcon(com.melrelio.android.R.drawable.ic_ball)
            builder.setContentTitle(getString(com.melrelio.android.R.string.purchases_verify, purchases))
            builder.setAutoCancel(true)
            val progressBar = Progress().apply {
                max = 100
                this.progress = progress
            }
            builder.setProgress(progressBar.max, progressBar.progress, false)
        }

    override fun onCreate() {
        // The cast fails with ClassCastException if the application returns a different component
        // implementation. The fields are set before super.onCreate runs.
        val component = getApplicationComponent(this) as DaggerApplicationComponent
        applicationProperties = component.appProperties
        purchaseManager = component.purchaseManagerProvider.get()
        super.onCreate()
        Logger.instance.d("PurchaseCheckService is created")
    }

    override fun onDestroy() {
        Logger.instance.d("PurchaseCheckService is destroyed")
        coroutineScope.cancel()
        // This runs after the scope is cancelled, so no queued check can still be using the
        // billing connection.
        purchaseManager.stopConnectionToGooglePlay()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // send suspends, so it runs in a coroutine rather than blocking onStartCommand on the main
        // thread. It resumes once the actor accepts the id.
        coroutineScope.launch {
            queue.send(startId)
        }
        // If the system kills the process, the service is not restarted, and the pending ids are
        // lost.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The checks run in order. A pending purchase gets only an informational notice. Any other
     * state that is not PURCHASED is ignored, as is a purchase that is already acknowledged. Only
     * the remaining purchases are consumed and verified.
     */
    suspend fun resolvePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Logger.instance.d("Pending purchase: orderId: ${purchase.orderId}")

            // The notification id comes from the orderId hash, so later notices for the same order
            // replace this one.
            showNotification(
                purchase.orderId.hashCode(),
                notification(applicationProperties.notificationChannelPurchases) { builder ->
                    builder.setContentTitle(getString(com.melrelio.android.R.string.pending_purchase_found))
                    builder.setContentText(getString(com.melrelio.android.R.string.pending_purchase_description))
                    builder.setSmallIcon(com.melrelio.android.R.drawable.ic_ball)
                },
            )

            return
        }

        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }

        if (purchase.isAcknowledged) {
            return
        }

        // Verification runs only after the consume call returns OK. Any other response code leads
        // to the error notification.
        val consumptionResult = purchaseManager.consumePurchase(purchase)

        if (consumptionResult.billingResult.responseCode == BillingResponseCode.OK) {
            verifyPurchase(purchase)
        } else {
            Logger.instance.d("Purchase with orderId: ${purchase.orderId} was not consumed, code: ${consumptionResult.billingResult.responseCode}")

            showNotification(
                purchase.orderId.hashCode(),
                notification(applicationProperties.notificationChannelPurchases) { builder ->
                    builder.setContentTitle(getString(com.melrelio.android.R.string.purchase_error))
                    builder.setContentText(getString(com.melrelio.android.R.string.purchase_sync_error))
                    builder.setSmallIcon(com.melrelio.android.R.drawable.ic_ball)
                },
            )
        }
    }

    /**
     * Despite the parameter name, this takes any notification id, including the orderId hashes.
     */
    fun showNotification(startId: Int, notification: Notification) =
        NotificationManagerCompat.from(this)
            .notify(startId, notification)

    suspend fun verifyPurchase(purchase: Purchase) {
        // An Error result and a Value result each post their own notification under the order's
        // id, so the final outcome replaces any earlier notice for that order.
        when (val result = purchaseManager.verifyPurchase(purchase)) {
            is Either.Error -> {
                Logger.instance.e("Purchase verification error: ${result.error}")
                showNotification(
                    purchase.orderId.hashCode(),
                    notification(applicationProperties.notificationChannelPurchases) { builder ->
                        builder.setContentTitle(getString(com.melrelio.android.R.string.purchase_error))
                        builder.setContentText(getString(com.melrelio.android.R.string.purchase_sync_error))
                        builder.setSmallIcon(com.melrelio.android.R.drawable.ic_ball)
                    },
                )
            }

            is Either.Value -> {
                showNotification(
                    purchase.orderId.hashCode(),
                    notification(applicationProperties.notificationChannelPurchases) { builder ->
                        builder.setContentTitle(getString(com.melrelio.android.R.string.purchase_sucess))
                        builder.setSmallIcon(com.melrelio.android.R.drawable.ic_ball)
                        builder.setContentText(getString(com.melrelio.android.R.string.purchase_sync_done))
                    },
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) =
            Intent(context, PurchasesCheckService::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}

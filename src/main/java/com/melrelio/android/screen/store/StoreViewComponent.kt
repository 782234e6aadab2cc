/*
 * Drives the store screen. It wires the toolbar, the recycler and swipe refresh once at
 * construction, and then onRender copies each StoreViewState into the views and the adapter.
 * Errors and purchase outcomes are shown through ErrorDelegate or a Snackbar and are then answered
 * with ResetError or ResetPurchase through actionConsumer. Purchase handling runs only when
 * purchaseStatus differs from the previous state's. It steps through a chain: Purchased with OK
 * sends ConsumePurchase for each purchase, Consumed with OK sends VerifyPurchase, and Verified or
 * a failure sends ResetPurchase. onDestroy detaches the adapter from the recycler.
 */
package com.melrelio.android.screen.store

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.android.billingclient.api.BillingClient
import com.google.android.material.snackbar.Snackbar
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentStoreBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.billing.BillingException
import com.melrelio.domain.AppError

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class StoreViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentStoreBinding,
    @Assisted actionConsumer: ActionConsumer<in StoreAction>,
    @Assisted navigationIconAction: (() -> Unit)?,
    @Assisted billingActionConsumer: ActionConsumer<in BillingAction>,
    @Assisted adActionConsumer: ActionConsumer<in AdAction>,
    private val errorDelegate: ErrorDelegate,
) :
    UiComponent<StoreViewState>(componentOwner, null) {
    /**
     * The caller supplies everything except errorDelegate, which Dagger injects; the parameters
     * are matched by type and position, not by name.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentStoreBinding,
            action: ActionConsumer<in StoreAction>,
            navigateUp: (() -> Unit)?,
            billingAction: ActionConsumer<in BillingAction>,
            adAction: ActionConsumer<in AdAction>
        ): StoreViewComponent
    }

    /**
     * Drops the in-projection so StoreAction values can be sent with onAction from this class.
     */
    @Suppress("UNCHECKED_CAST")
    internal val actionConsumer = actionConsumer as ActionConsumer<StoreAction>

    private val adapter = StoreItemsAdapter(billingActionConsumer, adActionConsumer)

    init {
        // The back arrow and its click handler are set only when a callback is given; otherwise
        // the toolbar is left as the layout defines it.
        if (navigationIconAction != null) {
            with(binding.toolbar) {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                setNavigationOnClickListener { navigationIconAction() }
            }
        }
        binding.recycler.adapter = adapter
        binding.swipeContainer.setOnRefreshListener(StoreViewComponentRefreshListener(this))
    }

    /**
     * Turns a Play Billing response code into a user-facing string. Any code not listed gets the
     * unknown error text. The callers in this class pass it only codes other than OK.
     */
    fun billingMessage(responseCode: Int) = when (responseCode) {
        BillingClient.BillingResponseCode.OK -> getString(R.string.success)
        BillingClient.BillingResponseCode.USER_CANCELED -> getString(R.string.billing_user_canceled)
        BillingClient.BillingResponseCode.ERROR -> getString(R.string.billing_error)
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> getString(R.string.billing_disconnected)
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> getString(R.string.billing_already_owned)
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> getString(R.string.billing_not_owned)
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> getString(R.string.billing_feature_not_supported)
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> getString(R.string.billing_item_unavailable)
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> getString(R.string.billing_service_unavailable)
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> getString(R.string.billing_unavailable)
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> getString(R.string.billing_developer_error)
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> getString(R.string.billing_time_out)
        else -> getString(R.string.unknown_error)
    }

    /**
     * Runs for each new state. All view fields are reassigned every time, and the adapter's
     * processing flag follows isLoading, so product items redraw only when that flag flips.
     */
    override fun onRender(state: StoreViewState, prevState: StoreViewState?) {
        binding.swipeContainer.isRefreshing = state.isLoadingProducts
        binding.progressBalance.isVisible = state.isLoadingBalance
        binding.progress.isVisible = state.isLoading
        binding.fans.value = state.fans
        binding.liveCoins.value = state.coins
        binding.extraLives.value = state.extraLives
        adapter.isProcessing = state.isLoading
        adapter.isLoadingMore = state.isLoadingMoreProducts
        adapter.submitList(state.pagedList)
        // Nothing here compares the error with prevState. While error stays set, every render
        // shows it again, so ResetError follows each display.
        state.error?.let {
            errorDelegate.resolveError(binding.rootView, it)
            actionConsumer.onAction(StoreAction.ResetError)
        }
        // The first render has no prevState, so it always enters this block. Idle and Processing
        // then do nothing.
        if(prevState?.purchaseStatus != state.purchaseStatus) {
            when (val purchaseStatus = state.purchaseStatus) {
                is PurchaseStatus.Idle -> Unit
                is PurchaseStatus.Processing -> Unit
                is PurchaseStatus.Consumed -> {
                    // A consume with OK moves on to server verification. Any other code is shown
                    // with its billingMessage text, and the purchase flow is reset.
                    if (purchaseStatus.responseCode == BillingClient.BillingResponseCode.OK)
                        actionConsumer.onAction(StoreAction.VerifyPurchase(purchaseStatus.purchase))
                    else {
                        errorDelegate.resolveError(
                            binding.rootView,
                            AppError.BillingError(BillingException(billingMessage(purchaseStatus.responseCode)))
                        )
                        actionConsumer.onAction(StoreAction.ResetPurchase)
                    }
                }
                is PurchaseStatus.Pending -> {
                    // A pending transaction is reported as a billing error and the flow is reset,
                    // so this screen takes no further purchase step for it.
                    errorDelegate.resolveError(
                        binding.rootView,
                        AppError.BillingError(BillingException(getString(R.string.transaction_is_waiting_for_completion)))
                    )
                    actionConsumer.onAction(StoreAction.ResetPurchase)
                }
                is PurchaseStatus.Purchased -> {
                    // With OK, each returned purchase gets its own ConsumePurchase. If the list is
                    // empty, nothing is sent and no reset follows, so the status stays Purchased.
                    // A user cancel resets without any message, and every other code is shown
                    // before the reset.
                    when (purchaseStatus.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            purchaseStatus.purchases.forEach {
                                actionConsumer.onAction(StoreAction.ConsumePurchase(it))
                            }
                        }
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            actionConsumer.onAction(StoreAction.ResetPurchase)
                        }
                        else -> {
                            errorDelegate.resolveError(
                                binding.rootView,
                                AppError.BillingError(BillingException(billingMessage(purchaseStatus.responseCode)))
                            )
                            actionConsumer.onAction(StoreAction.ResetPurchase)
                        }
                    }
                }
                is PurchaseStatus.Unverified -> {
                    // A purchase the server has already processed gets a plain Snackbar with its
                    // order id instead of an error. Every other verification error goes to
                    // ErrorDelegate, and both paths end in ResetPurchase.
                    if (purchaseStatus.error is AppError.ApiError.ConflictError.PurchaseAlreadyProcessedError) {
                        Snackbar.make(
                            binding.rootView,
                            getString(
                                R.string.purchase_already_processed_error,
                                purchaseStatus.orderId
                            ),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        errorDelegate.resolveError(binding.rootView, purchaseStatus.error)
                    }
                    actionConsumer.onAction(StoreAction.ResetPurchase)
                }
                is PurchaseStatus.Verified -> {
                    // A verified purchase needs no message here; resetting returns the flow so a
                    // new purchase can start.
                    actionConsumer.onAction(StoreAction.ResetPurchase)
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaching the adapter removes the recycler's reference to it and, through it, to the
        // action consumers it holds.
        binding.recycler.adapter = null
    }
}

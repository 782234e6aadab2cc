/*
 * Keeps the store screen's state as one StoreViewState in a MutableStateFlow and replaces it with
 * a copy whenever something changes. Changes come from three sources: actions passed to onAction,
 * the purchase manager's billing status stream, and the user's realtime balance stream. Each
 * action runs in its own viewModelScope coroutine. Long-running actions such as LoadBalance and
 * LoadProducts keep collecting until the view model is cleared, while the others finish at once.
 * Construction sends LoadBalance and LoadProducts and starts watching billing status, and
 * onCleared stops the Google Play connection.
 */
package com.melrelio.android.screen.store

import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.android.billingclient.api.Purchase
import com.melrelio.android.extensions.asFlow
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.screen.store.items.StoreItemViewState
import com.melrelio.android.shared.billing.BillingStatus
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoreStateHolder(
    private val userRepository: UserRepository,
    private val purchaseManager: PurchaseManager,
    pagedListFactory: ProductsPagedListFactory.Factory
) : MelreLioViewModel(), StateHolder<StoreAction> {

    /**
     * Every writer replaces the value with a copy of the current one, so any field not named in a
     * copy keeps its last value.
     */
    private val _state = MutableStateFlow(StoreViewState())
    override val state: State<StoreViewState> = State(_state, viewModelScope)

    /**
     * Passed to asFlow below, so each page of the paged list requests 15 items.
     */
    private val pageSize = 15

    /**
     * The factory is given this holder itself; its lastDataSource is what Refresh invalidates.
     */
    private val pagedFactory =
        pagedListFactory.create(this, SkuType.INAPP)

    val dataSource: Flow<PagedList<StoreItemViewState>> = pagedFactory.asFlow(pageSize)

    init {
        // Both actions launch separate coroutines, so the balance and product collections run side
        // by side and neither waits for the other.
        onAction(StoreAction.LoadBalance)

        onAction(StoreAction.LoadProducts)

        viewModelScope.launch {
            // Idle leaves the state untouched, so a previous purchaseStatus stays in place until
            // ResetPurchase sets it back to Idle.
            purchaseManager.state.map { it.status }.collect {
                when (it) {
                    BillingStatus.Idle ->  Unit

                    is BillingStatus.Processing -> {
                        _state.value = _state.value.copy(
                            purchaseStatus = PurchaseStatus.Processing
                        )
                    }

                    is  BillingStatus.Updated -> {
                        // Stores the billing response code and the purchase list from the update
                        // together as one Purchased status.
                        _state.value = _state.value.copy(
                            purchaseStatus = PurchaseStatus.Purchased(
                                it.billingResult.responseCode,
                                it.purchases
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Consumes only purchases that are PURCHASED and not yet acknowledged, and marks PENDING ones
     * as Pending; any other purchase leaves the state unchanged.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        when {
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    && !purchase.isAcknowledged -> {
                // The snapshot is taken before the suspending consume call, and the result is
                // copied onto it rather than onto the state current when the call returns.
                val lastState = _state.value
                val billingResult = purchaseManager.consumePurchase(purchase).billingResult
                _state.value =
                    lastState.copy(purchaseStatus = PurchaseStatus.Consumed(
                        billingResult.responseCode,
                        purchase
                    ))
            }

            purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                _state.value = _state.value.copy(purchaseStatus = PurchaseStatus.Pending)
            }
        }
    }

    /**
     * The realtime flow is keyed by the firestoreId from requireUser and is collected until
     * viewModelScope is cancelled.
     */
    private suspend fun loadBalance() {
        userRepository.realTimeUser(userRepository.requireUser().user.firestoreId)
            .onEach { _state.value = _state.value.copy(isLoadingBalance = true) }
            .collect {
                // onEach sets isLoadingBalance to true before each emission reaches here, and both
                // branches set it back to false, so the flag flips true then false on every
                // emission.
                when (it) {
                    is Either.Error -> {
                        _state.value = _state.value.copy(
                            error = it.error,
                            isLoadingBalance = false
                        )
                    }

                    is Either.Value -> {
                        val lastUser = _state.value
                        // Coins and extra lives come from the realtime emission, but fans are read
                        // again from requireUser.
                        _state.value = lastUser.copy(
                            coins = it.value.coins,
                            extraLives = it.value.extraLives,
                            fans = userRepository.requireUser().user.fans,
                            isLoadingBalance = false
                        )
                    }
                }
            }
    }

    private suspend fun verifyPurchase(purchase: Purchase) {
        // On error the failure is logged and kept with the order id as Unverified; on success the
        // status becomes Verified with no details.
        when (val purchaseResult = purchaseManager.verifyPurchase(purchase)) {
            is Either.Error -> {
                val purchaseError = purchaseResult.error

                Logger.instance.e("Purchase verification error: $purchaseError", null)

                _state.value = _state.value.copy(
                    purchaseStatus = PurchaseStatus.Unverified(
                        purchase.orderId,
                        purchaseError
                    )
                )
            }

            is Either.Value -> _state.value = _state.value
                .copy(purchaseStatus = PurchaseStatus.Verified)
        }
    }

    override fun onCleared() {
        // Stops the Google Play connection before super.onCleared cancels viewModelScope and the
        // collectors running in it.
        purchaseManager.stopConnectionToGooglePlay()
        super.onCleared()
    }

    override fun onAction(action: StoreAction) {
        // Logging happens on the caller's thread before the coroutine is launched, so every action
        // is recorded even if its work never runs.
        Logger.instance.v("Action: $action", null)

        CrashReporter.instance.log("Action: $action")

        // onAction returns at once; actions that call onAction again, such as
        // HideAdLoadingProgress, start further coroutines of their own.
        viewModelScope.launch {
            when (action) {
                is StoreAction.ShowProgress -> {
                    // initialLoading chooses the flag: true marks the first page loading
                    // (isLoadingProducts), false marks a later page (isLoadingMoreProducts).
                    _state.value = if (action.initialLoading)
                        _state.value.copy(isLoadingProducts = true)
                    else
                        _state.value.copy(isLoadingMoreProducts = true)
                }

                StoreAction.Refresh -> {
                    _state.value = _state.value.copy(isLoadingProducts = true)
                    // Invalidating the last data source makes the paged flow build a fresh list;
                    // if no data source exists yet, only the loading flag changes.
                    pagedFactory.lastDataSource?.invalidate()
                }

                StoreAction.LoadBalance -> loadBalance()

                is StoreAction.HideProgress -> {
                    _state.value = if (action.initialLoading)
                        _state.value.copy(isLoadingProducts = false)
                    else
                        _state.value.copy(isLoadingMoreProducts = false)
                }

                is StoreAction.ShowAdLoadingProgress
                ->  _state.value = _state.value.copy(isLoadingAd = true)

                is StoreAction.HideAdLoadingProgress ->  {
                    _state.value = _state.value.copy(isLoadingAd = false)

                    // Waits one second after the ad progress is hidden before refreshing the
                    // products.
                    delay(1000)

                    onAction(StoreAction.Refresh)
                }

                is StoreAction.Error -> {
                    // Clears both product loading flags, but isLoadingBalance and isLoadingAd keep
                    // their values.
                    _state.value = _state.value.copy(
                        error = action.error,
                        isLoadingProducts = false,
                        isLoadingMoreProducts = false
                    )
                }

                StoreAction.ResetError -> {
                    _state.value = _state.value.copy(error = null)
                }

                is StoreAction.ConsumePurchase -> consumePurchase(action.purchase)

                is StoreAction.VerifyPurchase -> verifyPurchase(action.purchase)

                // Sending LoadProducts again starts a second collector on dataSource alongside the
                // first one.
                StoreAction.LoadProducts -> {
                    _state.value = _state.value.copy(isLoadingProducts = true)
                    // This collect does not return while the paged flow is open. The
                    // isLoadingProducts flag set above is cleared only by a HideProgress or Error
                    // action.
                    dataSource.collect { products ->
                        _state.value = _state.value.copy(pagedList = products)
                    }
                }

                StoreAction.ResetPurchase -> {
                    _state.value = _state.value.copy(purchaseStatus = PurchaseStatus.Idle)
                }

                // Sets the balance flag directly, without starting a balance load.
                StoreAction.ShowBalanceLoadingProgress -> {
                    _state.value = _state.value.copy(isLoadingBalance = true)
                }
            }
        }
    }
}

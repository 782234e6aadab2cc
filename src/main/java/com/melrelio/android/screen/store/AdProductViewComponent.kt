/*
 * A store list item that grants a reward for watching an ad. Tapping its button sends ShowAd with
 * the item's store product id. The button follows the ads status. When ads are suspended, a
 * coroutine counts down to retryAt and then switches the button to its enabled look. The running
 * countdown is kept in scope, which is cancelled on each render and on recycle.
 */
package com.melrelio.android.screen.store

import com.melrelio.android.R
import com.melrelio.android.databinding.CompInAppProductBinding
import com.melrelio.android.extensions.ImmediateMainScope
import com.melrelio.android.extensions.load
import com.melrelio.android.extensions.toHhmmssString
import com.melrelio.android.extensions.toMMssString
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.store.items.AdProductViewState
import com.melrelio.android.screen.store.items.AdsEnabledStatusViewState
import com.melrelio.tools.Time
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdProductViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompInAppProductBinding,
    val adActionConsumer: ActionConsumer<AdAction>
) : ItemUiComponent<AdProductViewState>(componentOwner) {

    var scope: CoroutineScope? = null

    init {
        binding.buy.setOnClickListener(AdProductViewComponentClickListener(this))
    }

    /**
     * The item's state is read at click time. With no attached view holder the click is ignored.
     */
    private fun buyClickListener() = viewHolderRef?.get()?.let {
        adActionConsumer.onAction(
            AdAction.ShowAd(requireNotNull(state).storeProductId)
        )
    }

    /**
     * Stops the countdown so it no longer writes to a binding that is being reused for another
     * item.
     */
    override fun onRecycle() {
        scope?.cancel()
        scope = null
    }

    override fun onRender(
        state: AdProductViewState,
        oldState: AdProductViewState?
    ) {
        // Cancels any countdown from the previous state before the new status possibly starts
        // another.
        scope?.cancel()
        binding.icon.load(state.iconUrl)
        binding.title.text = getString(R.string.livecoin, state.value)
        if (state.isProcessing) {
            binding.buy.isEnabled = false
        }
        renderAdsEnabledButton(state.adsEnabledStatus)
    }

    fun renderAdsEnabledButton(status: AdsEnabledStatusViewState) {
        when (status) {
            is AdsEnabledStatusViewState.Enabled -> {
                // Even when ads are enabled, the button stays off while a purchase is processing.
                binding.buy.isEnabled = !requireNotNull(state) { "State is ready after first render" }.isProcessing
                binding.buy.text = getString(R.string.watch_ad)
            }
            is AdsEnabledStatusViewState.Disabled -> {
                binding.buy.isEnabled = false
                binding.buy.text = getString(R.string.disabled)
            }
            is AdsEnabledStatusViewState.Suspended -> {
                binding.buy.isEnabled = false
                // A fresh scope is created for each suspended render and stored, so that onRender
                // and onRecycle can cancel it.
                val scope = ImmediateMainScope()
                scope.launch {
                    renderCountDown(status.retryAt)
                }
                this.scope = scope
            }
        }
    }

    private suspend fun renderCountDown(time: LocalDateTime) {
        var difference: Duration

        // Remaining time is recomputed on every pass and saved into difference. The loop ends once
        // it is zero or negative.
        while (
            Duration.between(Time.now(), time)
                .also { timeLeft -> difference = timeLeft } > Duration.ZERO
        ) {
            // Example: 1h30m left is shown with toHhmmssString. Exactly 1h or less is shown with
            // toMMssString.
            binding.buy.text = if (difference > Duration.ofHours(1)) {
                difference.toHhmmssString()
            } else {
                difference.toMMssString()
            }
            delay(1000)
        }
        // The button is switched directly, without a new state arriving.
        renderAdsEnabledButton(AdsEnabledStatusViewState.Enabled)
    }
}

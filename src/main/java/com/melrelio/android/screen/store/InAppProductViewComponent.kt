/*
 * Renders one in-app product row: it loads the icon, shows the trimmed title and the price on the
 * buy button, and sends a launch-billing action for this product to the consumer when the enabled
 * button is tapped.
 */
package com.melrelio.android.screen.store

import com.melrelio.android.databinding.CompInAppProductBinding
import com.melrelio.android.extensions.load
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.store.items.InAppProductViewState

class InAppProductViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompInAppProductBinding,
    val billingActionConsumer: ActionConsumer<in BillingAction>,
) : ItemUiComponent<Any>(componentOwner) {

    override fun onRender(
        state: Any,
        prevState: Any?
    ) {
        // The state is typed as Any, so this cast throws if another item type is bound here; after
        // it, the state is smart-cast for the lines below.
        state as InAppProductViewState
        prevState as InAppProductViewState?

        binding.icon.load(state.iconUrl)
        // Store titles carry the app name in parentheses; keep only the product part
        binding.title.text = state.skuDetails.title
            .takeWhile { char -> char != '(' }.trim()
        binding.buy.text = state.skuDetails.price
        // The listener is set again on every render, so it captures the product of the state being
        // shown now rather than that of an earlier bound item.
        binding.buy.setOnClickListener { billingActionConsumer(BillingAction.LaunchBillingFlow(state.skuDetails)) }
        binding.buy.isEnabled = !state.isDisabled
    }
}

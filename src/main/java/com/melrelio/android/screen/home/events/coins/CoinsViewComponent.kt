/*
 * Renders the coins header from CoinsViewState, showing the coin count as text and passing any API
 * error to the error delegate, then sending ConsumeError to the action consumer. Taps on the buy
 * button go straight to the given callback.
 */
package com.melrelio.android.screen.home.events.coins

import com.melrelio.android.databinding.CompCoinsHeaderBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class CoinsViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompCoinsHeaderBinding,
    actionConsumer: ActionConsumer<CoinsAction>,
    private val errorDelegate: ErrorDelegate,
    buyCoinsClick: () -> Unit,
) : UiComponent<CoinsViewState>(componentOwner) {

    private val actionConsumer: ActionConsumer<CoinsAction> = actionConsumer

    init {
        binding.buyCoins.setOnClickListener {
            buyCoinsClick()
        }
    }

    override fun onRender(state: CoinsViewState, prevState: CoinsViewState?) {
        binding.coins.text = "${state.coins}"

        if (state.apiError != null) {
            errorDelegate.resolveError(binding.root, state.apiError)
            // Clearing apiError in state keeps later renders from resolving the same error again.
            actionConsumer(CoinsAction.ConsumeError)
        }
    }
}

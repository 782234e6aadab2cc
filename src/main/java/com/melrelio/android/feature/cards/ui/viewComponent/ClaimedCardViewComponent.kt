/*
 * Renders a claimed card by passing the state's cardUrl to the load extension on the binding's
 * root view. No other state is drawn.
 */
package com.melrelio.android.feature.cards.ui.viewComponent

import com.melrelio.android.extensions.load
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardClaimedBinding
import com.melrelio.android.feature.cards.ui.viewState.ClaimedCardViewState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class ClaimedCardViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompGoalkeeperCardClaimedBinding,
) : ItemUiComponent<ClaimedCardViewState>(componentOwner) {

    /**
     * oldState is ignored, so load runs again on every render, even when cardUrl has not changed.
     */
    override fun onRender(state: ClaimedCardViewState, oldState: ClaimedCardViewState?) {
        binding.root.load(
            url = state.cardUrl,
        )
    }
}

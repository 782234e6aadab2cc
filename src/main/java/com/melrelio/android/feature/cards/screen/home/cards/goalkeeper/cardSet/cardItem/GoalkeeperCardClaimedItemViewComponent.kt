/*
 * Shows one claimed goalkeeper card in the list by passing its wrapped ClaimedCardViewState to a
 * ClaimedCardViewComponent built over the same binding. A tap anywhere on the card reports that
 * card's id.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem

import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardClaimedBinding
import com.melrelio.android.feature.cards.ui.viewComponent.ClaimedCardViewComponent
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GoalkeeperCardClaimedItemViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompGoalkeeperCardClaimedBinding,
    @Assisted private val onCardClick: (cardId: Long) -> Unit
) : ItemUiComponent<GoalkeeperCardItemViewState.Claimed>(componentOwner) {

    private val claimedCardViewComponent = ClaimedCardViewComponent(componentOwner, binding)

    /**
     * The listener reads state when the card is tapped, not when the listener is set, so it
     * reports the most recently rendered card. Before the first render, state is null and a tap
     * does nothing.
     */
    init {
        binding.root.setOnClickListener { state?.let { onCardClick(it.id) } }
    }

    override fun onRender(state: GoalkeeperCardItemViewState.Claimed, previousState: GoalkeeperCardItemViewState.Claimed?) {
        claimedCardViewComponent.render(state.claimedCardViewState)
    }

    @AssistedFactory
    interface Factory {
        fun create(componentOwner: ItemComponentOwner, binding: CompGoalkeeperCardClaimedBinding, onCardClick: (cardId: Long) -> Unit): GoalkeeperCardClaimedItemViewComponent
    }
}

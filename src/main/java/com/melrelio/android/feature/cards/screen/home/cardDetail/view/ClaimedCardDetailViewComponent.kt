/*
 * Shows the detail body for a claimed goalkeeper card, inflated lazily from a view stub. On
 * inflation the card view is resized to a fixed share of the width its constraints allow. Each
 * render passes the claimed-card sub-state to a nested claimed-card component built over this same
 * binding.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view

import android.view.View
import android.view.ViewStub

import androidx.constraintlayout.widget.ConstraintLayout

import com.melrelio.android.extensions.uLazy
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardClaimedBinding
import com.melrelio.android.feature.cards.ui.viewComponent.ClaimedCardViewComponent
import com.melrelio.android.screen.common.viewComponent.LazyUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class ClaimedCardDetailViewComponent(
    componentOwner: ComponentOwner,
    viewStub: ViewStub
) : LazyUiComponent<CompGoalkeeperCardClaimedBinding, CardDetailViewState.BodyViewState.ClaimedCardDetailViewState>(
    componentOwner,
    viewStub,
    null
) {

    /**
     * Deferred so that the nested component reads binding on first use rather than when this
     * component is constructed.
     */
    private val claimedCardViewComponent by uLazy {
        ClaimedCardViewComponent(componentOwner, binding)
    }
    private val cardWidthPercent = 0.6933333f

    override fun bindView(inflated: View): CompGoalkeeperCardClaimedBinding {
        return CompGoalkeeperCardClaimedBinding.bind(inflated)
    }

    override fun onInflated(binding: CompGoalkeeperCardClaimedBinding) {
        val goalkeeperCard = binding.goalkeeperCard

        // The cast assumes the card's parent is a ConstraintLayout, and reassigning layoutParams
        // makes the new percent width take effect.
        val params = goalkeeperCard.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentWidth = cardWidthPercent
        goalkeeperCard.layoutParams = params
    }

    override fun onRender(
        state: CardDetailViewState.BodyViewState.ClaimedCardDetailViewState,
        previousState: CardDetailViewState.BodyViewState.ClaimedCardDetailViewState?
    ) {
        claimedCardViewComponent.render(state.claimedCardViewState)
    }
}

/*
 * Turns a list of goalkeeper card item states into views, choosing one of three layouts for each
 * item. Each state's subtype picks a layout resource id, and that id also serves as the view type.
 * onCreateComponent maps the id back to the factory that builds the matching item component over a
 * binding of the inflated view, and onBindComponent renders each state into that component. All
 * three methods must pair subtypes with layouts the same way, because binding casts the component
 * without a check. The assisted onCardClick callback goes only to the claimed and progress
 * components, so empty cards take no clicks.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet

import android.view.View

import com.melrelio.android.cards.R
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardClaimedBinding
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardEmptyBinding
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardProgressBinding
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardClaimedItemViewComponent
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardEmptyItemViewComponent
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState.Claimed
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState.Empty
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState.Progress
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardProgressItemViewComponent
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.viewComponent.ViewComponent

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GoalkeeperCardSetAdapter @AssistedInject constructor(
    private val goalkeeperCardClaimedItemViewComponentFactory: GoalkeeperCardClaimedItemViewComponent.Factory,
    private val goalkeeperCardEmptyItemViewComponentFactory: GoalkeeperCardEmptyItemViewComponent.Factory,
    private val goalkeeperCardProgressItemViewComponentFactory: GoalkeeperCardProgressItemViewComponent.Factory,
    @Assisted
    private val onCardClick: (cardId: Long) -> Unit
) : ViewComponentAdapter<GoalkeeperCardItemViewState>(theSameDiffer<GoalkeeperCardItemViewState>()) {

    /**
     * The when covers every subtype of the sealed state, so a new subtype will not compile here
     * until it is given a layout.
     */
    override fun getItemViewType(state: GoalkeeperCardItemViewState): Int {
        return when (state) {
            is Claimed -> R.layout.comp_goalkeeper_card_claimed
            is Empty -> R.layout.comp_goalkeeper_card_empty
            is Progress -> R.layout.comp_goalkeeper_card_progress
        }
    }

    /**
     * Each cast holds only because this component was created for the view type getItemViewType
     * returned for a state of the same subtype. If the two ever disagree, the cast throws
     * ClassCastException.
     */
    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, state: GoalkeeperCardItemViewState) {
        when (state) {
            is Claimed -> (component as GoalkeeperCardClaimedItemViewComponent).render(state)
            is Empty -> (component as GoalkeeperCardEmptyItemViewComponent).render(state)
            is Progress -> (component as GoalkeeperCardProgressItemViewComponent).render(state)
        }
    }

    /**
     * viewType is a layout id from getItemViewType, so each branch binds contentView with the
     * binding class of that same layout. This adapter is passed as the owner of every component.
     */
    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, *> {
        return when (viewType) {
            R.layout.comp_goalkeeper_card_claimed -> {
                goalkeeperCardClaimedItemViewComponentFactory.create(
                    componentOwner = this,
                    binding = CompGoalkeeperCardClaimedBinding.bind(contentView),
                    onCardClick = onCardClick
                )
            }

            R.layout.comp_goalkeeper_card_empty -> {
                goalkeeperCardEmptyItemViewComponentFactory.create(componentOwner = this, binding = CompGoalkeeperCardEmptyBinding.bind(contentView))
            }

            R.layout.comp_goalkeeper_card_progress -> {
                goalkeeperCardProgressItemViewComponentFactory.create(
                    componentOwner = this,
                    binding = CompGoalkeeperCardProgressBinding.bind(contentView),
                    onCardClick = onCardClick
                )
            }

            else -> {
                // This branch runs only for a view type this adapter never returns, since
                // getItemViewType yields just the three layouts above.
                throwUnknownItemType(viewType)
            }
        }
    }

    /**
     * Lets callers supply the click callback at creation time while Dagger injects the three
     * component factories.
     */
    @AssistedFactory
    interface Factory {
        fun create(onCardClick: (cardId: Long) -> Unit): GoalkeeperCardSetAdapter
    }
}

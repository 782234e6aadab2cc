/*
 * Item component for the highlighted event card: the outer binding holds the card, while a nested
 * HighLightedEventViewComponent draws the event into the inner compEventHighlighted binding.
 * Dagger supplies the owner, binding and click callback at creation and injects the inner factory.
 * Each render forwards the state inward and rewires the card click.
 */
package com.melrelio.android.screen.home.events.upcoming

import com.melrelio.android.databinding.CompEventHighlightedCardBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class HighlightedEventItemViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompEventHighlightedCardBinding,
    @Assisted val viewEvent: (UpcomingEventItemViewState) -> Unit,
    highLightedEventViewComponentFactory: HighLightedEventViewComponent.Factory,
) : ItemUiComponent<UpcomingEventItemViewState>(componentOwner) {
    private val highLightedEventViewComponent = highLightedEventViewComponentFactory.create(
        componentOwner = this,
        binding = binding.compEventHighlighted,
    )

    @AssistedFactory
    interface Factory {
        fun create(
            uiOwner: ItemComponentOwner,
            binding: CompEventHighlightedCardBinding,
            viewEvent: (UpcomingEventItemViewState) -> Unit,
        ): HighlightedEventItemViewComponent
    }

    override fun onRender(
        state: UpcomingEventItemViewState,
        oldState: UpcomingEventItemViewState?
    ) {
        highLightedEventViewComponent.render(state)
        // Set on every render so that a click reports the state last rendered, not an earlier one.
        binding.card.setOnClickListener { viewEvent(state) }
    }
}

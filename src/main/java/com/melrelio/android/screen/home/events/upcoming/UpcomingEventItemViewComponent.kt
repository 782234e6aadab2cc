/*
 * Item component for a regular upcoming-event card, built by assisted injection with its owner,
 * binding and click callback. It creates one UpcomingEventViewComponent over the nested
 * compEventItem binding when constructed. On each render it hands that component the state and
 * resets the card's click listener.
 */
package com.melrelio.android.screen.home.events.upcoming

import com.melrelio.android.databinding.CompEventItemCardBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class UpcomingEventItemViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompEventItemCardBinding,
    @Assisted val viewEvent: (UpcomingEventItemViewState) -> Unit,
    factory: UpcomingEventViewComponent.Factory,
) : ItemUiComponent<UpcomingEventItemViewState>(componentOwner) {
    private val upcomingEventViewComponent = factory.create(
        componentOwner = this,
        binding = binding.compEventItem,
    )

    @AssistedFactory
    interface Factory {
        fun create(
            uiOwner: ItemComponentOwner,
            binding: CompEventItemCardBinding,
            viewEvent: (UpcomingEventItemViewState) -> Unit,
        ): UpcomingEventItemViewComponent
    }

    override fun onRender(
        state: UpcomingEventItemViewState,
        oldState: UpcomingEventItemViewState?
    ) {
        upcomingEventViewComponent.render(state)
        // Replaced on every render so that a recycled card reports its current event when clicked.
        binding.card.setOnClickListener { viewEvent(state) }
    }
}

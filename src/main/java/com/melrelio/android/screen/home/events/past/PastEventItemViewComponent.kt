/*
 * Renders one past-event card by passing its content to a nested PastEventViewComponent bound to
 * the card's inner layout, and sends card taps to the supplied callback. The nested component is
 * created once, at construction, with this component as its owner. Each render then only pushes
 * the new state into it.
 */
package com.melrelio.android.screen.home.events.past

import com.melrelio.android.databinding.CompEventItemCardBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PastEventItemViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompEventItemCardBinding,
    @Assisted val viewEvent: (EventItemViewState) -> Unit,
    pastEventViewComponentFactory: PastEventViewComponent.Factory
) : ItemUiComponent<EventItemViewState>(componentOwner) {

    private val pastEventViewComponent =
        pastEventViewComponentFactory.create(this, binding.compEventItem)

    override fun onRender(state: EventItemViewState, previousState: EventItemViewState?) {
        pastEventViewComponent.render(state)
        // The listener is replaced on each render, so a tap reports the latest rendered state
        // rather than the first one bound.
        binding.card.setOnClickListener {
            viewEvent(state)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ItemComponentOwner,
            binding: CompEventItemCardBinding,
            viewEvent: (EventItemViewState) -> Unit
        ): PastEventItemViewComponent
    }
}

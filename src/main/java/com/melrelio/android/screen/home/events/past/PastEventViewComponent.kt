/*
 * Renders the body of a past-event item: the background image loaded from its URL, the event name,
 * and a played-on line built from the formatted start time.
 */
package com.melrelio.android.screen.home.events.past

import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventItemBinding
import com.melrelio.android.extensions.load
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.home.events.items.blurRibbonOnNextLayout
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import com.melrelio.android.shared.DateTimeFormatter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PastEventViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompEventItemBinding,
    private val dateTimeFormatter: DateTimeFormatter
) : ItemUiComponent<EventItemViewState>(componentOwner) {

    /**
     * The blur is set up once per component, at construction, not on every render, and it waits
     * for the wrapper's next layout.
     */
    init {
        blurRibbonOnNextLayout(binding.eventItemWrapper, binding.ribbon)
    }

    /**
     * Every field is set each time, with no comparison against previousState.
     */
    override fun onRender(state: EventItemViewState, previousState: EventItemViewState?) {
        binding.background.load(state.imageUrl)
        binding.title.text = state.name
        // Only startAt feeds this text; endAt is not displayed here.
        binding.playOnDescription.text = getString(
            R.string.played_on,
            dateTimeFormatter.dateTimeFormatter(state.startAt)
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ItemComponentOwner,
            binding: CompEventItemBinding
        ): PastEventViewComponent
    }
}

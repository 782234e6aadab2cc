/*
 * Shows a collapsed event header row: the generic render casts the state and passes it to the
 * typed render, which sets the title and hands the background view and image URL to
 * URLWhitelist.load.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.databinding.CompEventCollapsedBinding
import com.melrelio.android.screen.common.ItemViewComponent
import com.melrelio.android.screen.common.State

class EventDetailLeaderCollapsedViewComponent(
    override val binding: CompEventCollapsedBinding
) : ItemViewComponent {

    /**
     * The cast throws ClassCastException if any other State reaches this component.
     */
    override fun render(state: State) = render(state as EventDetailLeaderCollapsedViewState)

    fun render(state: EventDetailLeaderCollapsedViewState) = with(binding) {
        title.text = state.name
        URLWhitelist.load(background, state.imageUrl) { centerCrop() }
    }
}

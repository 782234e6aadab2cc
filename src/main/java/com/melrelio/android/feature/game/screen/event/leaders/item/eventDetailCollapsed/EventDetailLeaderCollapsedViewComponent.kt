/*
 * Shows one collapsed event entry as a list item: onRender puts the state's name in the title and
 * loads its image URL into the background, cropped to fill.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed

import com.melrelio.android.databinding.CompEventCollapsedBinding
import com.melrelio.android.extensions.load
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class EventDetailLeaderCollapsedViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompEventCollapsedBinding
) : ItemUiComponent<EventDetailLeaderCollapsedViewState>(componentOwner) {

    /**
     * oldState is not read, so each render sets both views again, even when nothing changed.
     */
    override fun onRender(state: EventDetailLeaderCollapsedViewState, oldState: EventDetailLeaderCollapsedViewState?) {
        binding.title.text = state.name
        binding.background.load(state.imageUrl) {
            centerCrop()
        }
    }
}

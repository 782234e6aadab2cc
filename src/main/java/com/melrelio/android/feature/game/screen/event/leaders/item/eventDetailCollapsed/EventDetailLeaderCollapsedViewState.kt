/*
 * Holds the data for a collapsed event item and the two comparisons that decide whether two states
 * are the same item and whether it needs redrawing.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState

data class EventDetailLeaderCollapsedViewState(
    val id: Long,
    val name: String,
    val imageUrl: String
) : EventDetailLeaderItemViewState {

    override fun isContentTheSame(other: Any): Boolean {
        return other is EventDetailLeaderCollapsedViewState
                && this.name == other.name
                && this.imageUrl == other.imageUrl
    }

    /**
     * Identity depends only on type and id, so a renamed event stays the same item but fails
     * isContentTheSame.
     */
    override fun isItemTheSame(other: Any): Boolean {
        return other is EventDetailLeaderCollapsedViewState && other.id == this.id
    }
}

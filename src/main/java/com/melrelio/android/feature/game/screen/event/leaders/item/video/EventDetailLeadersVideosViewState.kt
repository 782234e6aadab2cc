/*
 * Wraps the event's videos as one leader item. Any two such items are the same row, and only their
 * videos decide whether the content changed.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.video

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState

data class EventDetailLeadersVideosViewState(
    val videos: List<EventDetailLeadersVideo>
) : EventDetailLeaderItemViewState {
    override fun isItemTheSame(other: Any) = other is EventDetailLeadersVideosViewState

    override fun isContentTheSame(other: Any): Boolean {
        // Zip stops at the shorter list, so the size check is needed; for example, [a, b] against
        // [a] would otherwise match.
        return other is EventDetailLeadersVideosViewState &&
                this.videos.size == other.videos.size &&
                this.videos.zip(other.videos).all { it.first.isContentTheSame(it.second) }
    }
}

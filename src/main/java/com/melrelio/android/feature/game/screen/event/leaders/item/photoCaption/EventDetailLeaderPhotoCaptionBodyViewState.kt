/*
 * Describes a leader item that shows an optional photo above a caption and body text, for drawing
 * by any view that renders photo-caption-body states.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.photoCaption

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.common.view.PhotoCaptionBodyViewState

data class EventDetailLeaderPhotoCaptionBodyViewState(
    override val photoUrl: String?,
    override val caption: String,
    override val body: String
) : EventDetailLeaderItemViewState, PhotoCaptionBodyViewState {
    /**
     * Any other PhotoCaptionBodyViewState counts as the same item, whatever its photo, caption or
     * body.
     */
    override fun isItemTheSame(other: Any): Boolean {
        return other is PhotoCaptionBodyViewState
    }
}

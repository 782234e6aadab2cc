/*
 * Row with an optional photo, a caption and a body, used for goalkeepers, moderators and guests.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.view.PhotoCaptionBodyViewState

data class EventDetailPhotoCaptionBodyViewState(
    override val photoUrl: String?,
    override val caption: String,
    override val body: String
) : EventDetailItemState, PhotoCaptionBodyViewState {

    /**
     * Matches any PhotoCaptionBodyViewState regardless of its fields, so all such rows count as
     * the same item.
     */
    override fun isItemTheSame(other: Any): Boolean {
        return other is PhotoCaptionBodyViewState
    }
}

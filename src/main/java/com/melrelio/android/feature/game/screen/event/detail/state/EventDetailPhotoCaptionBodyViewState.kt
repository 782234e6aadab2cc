/*
 * Holds an optional photo URL plus caption and body text as one event-detail list item; photoUrl
 * may be null.
 */
package com.melrelio.android.feature.game.screen.event.detail.state

import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.screen.common.view.PhotoCaptionBodyViewState

data class EventDetailPhotoCaptionBodyViewState(
    override val photoUrl: String?,
    override val caption: String,
    override val body: String
) : PhotoCaptionBodyViewState,
    EventDetailItemState

/*
 * Holds one text block for the event-detail leaders list and exposes it through ContentViewState's
 * content property.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.description

import com.melrelio.android.screen.common.view.ContentViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState

data class EventDetailLeaderContentViewState(
    override val content: String
) : EventDetailLeaderItemViewState, ContentViewState

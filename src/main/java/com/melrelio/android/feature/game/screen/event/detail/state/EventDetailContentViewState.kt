/*
 * Holds one text string as an event-detail list item that also fits the shared content view-state
 * contract.
 */
package com.melrelio.android.feature.game.screen.event.detail.state

import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.screen.common.view.ContentViewState

data class EventDetailContentViewState(
    override val content: String
) : ContentViewState,
    EventDetailItemState

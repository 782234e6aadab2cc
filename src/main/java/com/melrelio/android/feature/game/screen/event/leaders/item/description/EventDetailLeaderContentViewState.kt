/*
 * Holds one block of plain text, such as the event description, as a row in the leaders list.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.description

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.common.view.ContentViewState

internal data class EventDetailLeaderContentViewState(
    override val content: String,
) : EventDetailLeaderItemViewState, ContentViewState

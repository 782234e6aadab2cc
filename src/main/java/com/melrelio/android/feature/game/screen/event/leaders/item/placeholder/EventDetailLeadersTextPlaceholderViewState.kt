/*
 * Holds the text of a placeholder row in the event leaders list, typed both as a leader item and
 * as a title state so title views can draw it.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.placeholder

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.common.view.TitleViewState

data class EventDetailLeadersTextPlaceholderViewState(
    override val title: String
) : TitleViewState, EventDetailLeaderItemViewState

/*
 * Holds the heading text of a section in the event leaders list, usable both as a leader item and
 * as a title state.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.title

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.common.view.TitleViewState

data class EventDetailLeadersTitleViewState(
    override val title: String
) : EventDetailLeaderItemViewState, TitleViewState

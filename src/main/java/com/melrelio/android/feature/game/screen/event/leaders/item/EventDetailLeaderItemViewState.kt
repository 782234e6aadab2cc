/*
 * Common supertype for every row in the event leaders list, joining EventDetailItemState with
 * TheSame.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item

import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.screen.common.adapter.TheSame

interface EventDetailLeaderItemViewState : EventDetailItemState, TheSame

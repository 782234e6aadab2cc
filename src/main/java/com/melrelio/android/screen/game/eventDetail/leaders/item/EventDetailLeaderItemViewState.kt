/*
 * Marks item states the event-detail leaders list can hold, combining EventDetailItemState and
 * TheSame.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item

import com.melrelio.android.screen.common.adapter.TheSame
import com.melrelio.android.screen.game.eventDetail.EventDetailItemState

interface EventDetailLeaderItemViewState : EventDetailItemState, TheSame

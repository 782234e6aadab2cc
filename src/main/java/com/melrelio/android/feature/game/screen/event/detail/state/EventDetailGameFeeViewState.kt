/*
 * Holds an integer game fee as an event-detail list item that also fits the shared game-fee
 * view-state contract.
 */
package com.melrelio.android.feature.game.screen.event.detail.state

import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.screen.common.view.GameFeeViewState

data class EventDetailGameFeeViewState(
    override val gameFee: Int
) : GameFeeViewState,
    EventDetailItemState

/*
 * List row carrying the event's entry fee, with diff checks for the list adapter.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.view.GameFeeViewState

data class EventDetailGameFeeViewState(override val gameFee: Int) : EventDetailItemState,
    GameFeeViewState {
    /**
     * Any GameFeeViewState counts as the same item; the mapper emits exactly one fee row.
     */
    override fun isItemTheSame(other: Any): Boolean {
        return (other is GameFeeViewState)
    }

    /**
     * Only a changed fee amount counts as changed content.
     */
    override fun isContentTheSame(other: Any): Boolean {
        return when (other) {
            is GameFeeViewState -> {
                this.gameFee == other.gameFee
            }
            else -> false
        }
    }
}

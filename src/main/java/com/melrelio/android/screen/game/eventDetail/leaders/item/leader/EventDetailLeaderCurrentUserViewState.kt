/*
 * Holds the current user's leaderboard row. Its data-class equality covers all seven fields, and
 * its list comparisons defer to UserLeaderItemViewState only after checking that the other row is
 * also a current-user state.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.leader

import com.melrelio.android.screen.common.view.leaderboard.item.leader.UserLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState

data class EventDetailLeaderCurrentUserViewState(
        override val id: Long,
        override val firstName: String,
        override val lastName: String,
        override val avatarUrl: String,
        override val rank: Int,
        override val goals: Long,
        override val points: Long
) : UserLeaderItemViewState, EventDetailLeaderItemViewState {

    override fun getChangePayload(other: Any) = super<UserLeaderItemViewState>.getChangePayload(other)

    override fun isContentTheSame(other: Any) =
            other is EventDetailLeaderCurrentUserViewState && super<UserLeaderItemViewState>.isContentTheSame(other)

    /**
     * Because of this check, the same user shown as a common-user row counts as a different item,
     * even with an equal id.
     */
    override fun isItemTheSame(other: Any) =
            other is EventDetailLeaderCurrentUserViewState && super<UserLeaderItemViewState>.isItemTheSame(other)
}

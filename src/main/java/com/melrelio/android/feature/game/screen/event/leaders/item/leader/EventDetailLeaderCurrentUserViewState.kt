/*
 * Current-user leader row state with the same fields and contracts as
 * EventDetailLeaderCommonUserViewState; its own class is the only difference, and that is what
 * separates the two rows.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.leader

import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.common.view.leaderboard.item.leader.UserLeaderItemViewState

data class EventDetailLeaderCurrentUserViewState(
    override val id: Long,
    override val firstName: String,
    override val lastName: String,
    override val avatarUrl: String,
    override val rank: Int,
    override val goals: Long,
    override val points: Long,
) : UserLeaderItemViewState, EventDetailLeaderItemViewState {

    /**
     * Requires the same class before using UserLeaderItemViewState's comparison, so a common-user
     * row with the same id and values never counts as this row, in either check.
     */
    override fun isContentTheSame(other: Any): Boolean {
        return other is EventDetailLeaderCurrentUserViewState && super<UserLeaderItemViewState>.isContentTheSame(other)
    }

    override fun isItemTheSame(other: Any): Boolean {
        return other is EventDetailLeaderCurrentUserViewState && super<UserLeaderItemViewState>.isItemTheSame(other)
    }
}

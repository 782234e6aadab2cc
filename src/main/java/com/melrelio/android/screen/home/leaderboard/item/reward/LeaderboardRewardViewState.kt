/*
 * Holds one reward row for list diffing: two rows are the same item when their places match, and
 * their content is unchanged when their amounts match.
 */
package com.melrelio.android.screen.home.leaderboard.item.reward

import com.melrelio.android.screen.common.view.leaderboard.item.reward.RewardViewState
import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState

data class LeaderboardRewardViewState(
    override val place: RewardViewState.Place,
    override val amount: Int,
) : RewardViewState, LeaderboardItemViewState {
    override fun isItemTheSame(other: Any): Boolean {
        // Any RewardViewState can match, and the place decides identity through its own
        // isItemTheSame.
        return other is RewardViewState && place.isItemTheSame(other.place)
    }

    override fun isContentTheSame(other: Any): Boolean {
        return other is RewardViewState && amount == other.amount
    }
}

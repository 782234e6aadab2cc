/*
 * Converts a domain leaderboard reward into the view state that the leaderboard list renders as
 * one reward row.
 */
package com.melrelio.android.screen.home.leaderboard.item.reward

import com.melrelio.android.screen.common.view.leaderboard.item.reward.RewardViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardRewardModel
import javax.inject.Inject

class LeaderboardRewardMapper @Inject constructor(
) : Mapper<LeaderboardRewardModel, LeaderboardRewardViewState> {

    override fun map(from: LeaderboardRewardModel): LeaderboardRewardViewState {
        // Always builds a Range place, so these rows never take the Others branch when rendered.
        return LeaderboardRewardViewState(RewardViewState.Place.Range(from.from, from.to), from.amount)
    }
}

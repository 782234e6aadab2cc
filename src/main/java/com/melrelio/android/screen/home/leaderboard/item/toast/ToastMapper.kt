/*
 * Turns a leaderboard-with-rewards model into a toast item state holding the time left until the
 * leaderboard restarts.
 */
package com.melrelio.android.screen.home.leaderboard.item.toast

import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardWithRewardsModel
import com.melrelio.tools.Time
import java.time.Duration

class ToastMapper : Mapper<LeaderboardWithRewardsModel, LeaderboardItemViewState> {

    override fun map(from: LeaderboardWithRewardsModel): LeaderboardItemViewState {
        // The duration is measured from now to restartsAt, so a restart time already in the past
        // gives a negative duration.
        val refreshIn = Duration.between(
            Time.now(),
            from.restartsAt
        )
        return ToastViewState(refreshIn)
    }

}

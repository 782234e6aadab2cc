/*
 * Maps each time frame to the current user's leaderboard entry. It starts empty, so any frame may
 * have no entry.
 */
package com.melrelio.android.screen.home.leaderboard

import com.melrelio.android.screen.home.leaderboard.item.leader.LeaderboardLeaderItemViewState
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame

data class CurrentUserMap(
    val map: Map<TimeFrame, LeaderboardLeaderItemViewState.CurrentUserLeaderViewState> = emptyMap()
)

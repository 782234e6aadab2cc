/*
 * Immutable state for the leaderboard screen. The current-user map and the paged lists hold
 * entries per time frame, and the renderer reads the one matching timeFrame, which starts at
 * ALL_TIME.
 */
package com.melrelio.android.screen.home.leaderboard

import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame
import com.melrelio.domain.AppError

data class LeaderboardViewState(
    val timeFrame: TimeFrame = TimeFrame.ALL_TIME,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val currentUser: CurrentUserMap = CurrentUserMap(),
    val error: AppError? = null,
    val pagedLists: LeaderboardPagedLists<LeaderboardItemViewState> = LeaderboardPagedLists()
)

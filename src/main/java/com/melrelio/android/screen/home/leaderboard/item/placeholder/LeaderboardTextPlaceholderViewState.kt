/*
 * A leaderboard list row that holds only a text title, which it takes from TitleViewState.
 */
package com.melrelio.android.screen.home.leaderboard.item.placeholder

import com.melrelio.android.screen.common.view.TitleViewState
import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState

data class LeaderboardTextPlaceholderViewState(
    override val title: String
) : TitleViewState, LeaderboardItemViewState

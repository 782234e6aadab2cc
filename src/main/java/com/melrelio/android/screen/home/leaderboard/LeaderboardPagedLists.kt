/*
 * Holds one paged list per time frame as a single value, empty by default.
 */
package com.melrelio.android.screen.home.leaderboard

import androidx.paging.PagedList
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame

data class LeaderboardPagedLists<T : Any>(val pagedLists: Map<TimeFrame, PagedList<T>> = emptyMap())

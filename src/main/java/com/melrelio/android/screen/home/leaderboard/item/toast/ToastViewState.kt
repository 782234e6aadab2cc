/*
 * Carries the time left until restart. Any two toast states count as the same item, and their
 * content matches only when their durations are exactly equal.
 */
package com.melrelio.android.screen.home.leaderboard.item.toast

import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState
import java.time.Duration

class ToastViewState(val refreshIn: Duration) : LeaderboardItemViewState {
    override fun isItemTheSame(other: Any): Boolean {
        return other is ToastViewState
    }

    override fun isContentTheSame(other: Any): Boolean {
        return other is ToastViewState && other.refreshIn == refreshIn
    }

    override fun getChangePayload(other: Any): Any? {
        return super.getChangePayload(other)
    }
}

/*
 * Defines the two leader-row variants of the leaderboard list. Both carry identical fields and
 * implement both the shared leader-item interface and the leaderboard row marker. Each variant
 * narrows the inherited comparisons with a type check before delegating to the inherited
 * implementation.
 */
package com.melrelio.android.screen.home.leaderboard.item.leader

import com.melrelio.android.screen.common.view.leaderboard.item.leader.UserLeaderItemViewState
import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState

sealed class LeaderboardLeaderItemViewState :
    UserLeaderItemViewState, LeaderboardItemViewState {

    /**
     * Row kind produced by CurrentUserLeaderMapper.
     */
    data class CurrentUserLeaderViewState(
        override val id: Long,
        override val firstName: String,
        override val lastName: String,
        override val avatarUrl: String,
        override val rank: Int,
        override val goals: Long,
        override val points: Long
    ) : LeaderboardLeaderItemViewState() {

        // Only items of the same subtype can be compared
        override fun isContentTheSame(other: Any): Boolean =
            other is CurrentUserLeaderViewState && super.isContentTheSame(other)

        /**
         * A common row with the same id is still a different item, because the type check fails
         * before any field is compared.
         */
        override fun isItemTheSame(other: Any): Boolean =
            other is CurrentUserLeaderViewState && super.isItemTheSame(other)
    }

    /**
     * Row kind produced by CommonLeaderMapper, with fields that match CurrentUserLeaderViewState
     * one for one.
     */
    data class CommonUserLeaderViewState(
        override val id: Long,
        override val firstName: String,
        override val lastName: String,
        override val avatarUrl: String,
        override val rank: Int,
        override val goals: Long,
        override val points: Long
    ) : LeaderboardLeaderItemViewState() {

        // Only items of the same subtype can be compared
        override fun isContentTheSame(other: Any): Boolean =
            other is CommonUserLeaderViewState && super.isContentTheSame(other)

        /**
         * Mirrors the current-user check, so a common row never matches a current-user row even
         * when their ids are equal.
         */
        override fun isItemTheSame(other: Any): Boolean =
            other is CommonUserLeaderViewState && super.isItemTheSame(other)
    }
}

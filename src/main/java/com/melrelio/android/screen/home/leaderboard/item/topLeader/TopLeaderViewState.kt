/*
 * Immutable state for one top-leader row. The list differ identifies rows by leader id and redraws
 * them when any displayed field changes.
 */
package com.melrelio.android.screen.home.leaderboard.item.topLeader

import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame

data class TopLeaderViewState(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val goals: Long,
    val points: Long,
    val rank: Int,
    val reward: Int,
    val timeFrame: TimeFrame,
) : LeaderboardItemViewState {

    override fun isItemTheSame(other: Any): Boolean {
        // Identity rests on id alone, so a leader whose rank or points change keeps the same row.
        return other is TopLeaderViewState && id == other.id
    }

    override fun isContentTheSame(other: Any): Boolean {
        // Compares every field but id, which isItemTheSame has already matched. A change only to
        // reward or timeFrame still counts as new content.
        return other is TopLeaderViewState &&
                rank == other.rank &&
                goals == other.goals &&
                points == other.points &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                avatarUrl == other.avatarUrl &&
                reward == other.reward &&
                timeFrame == other.timeFrame
    }

    override fun getChangePayload(other: Any): Any? {
        return super.getChangePayload(other)
    }

}

/*
 * Builds the current-user leaderboard row from a LeaderModel, copying fields exactly as
 * CommonLeaderMapper does. Only the produced subtype differs, and that alone keeps these rows from
 * comparing equal to common rows.
 */
package com.melrelio.android.screen.home.leaderboard.item.leader

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel

class CurrentUserLeaderMapper :
    Mapper<LeaderModel, LeaderboardLeaderItemViewState.CurrentUserLeaderViewState> {

    /**
     * Returns the concrete subtype rather than the sealed parent, so callers need no cast.
     */
    override fun map(from: LeaderModel): LeaderboardLeaderItemViewState.CurrentUserLeaderViewState = with(from) {
        LeaderboardLeaderItemViewState.CurrentUserLeaderViewState(
            id = id,
            firstName = firstName,
            lastName = lastName,
            avatarUrl = avatarMedia.publicUrl,
            rank = leaderboards.rank,
            goals = leaderboards.goals,
            points = leaderboards.points
        )
    }
}

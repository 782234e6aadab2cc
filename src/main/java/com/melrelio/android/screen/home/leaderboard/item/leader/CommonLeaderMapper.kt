/*
 * Turns a domain LeaderModel into the common-user leaderboard row. It copies the id and names,
 * takes the avatar from the public URL of its media, and takes rank, goals and points from its
 * leaderboards stats.
 */
package com.melrelio.android.screen.home.leaderboard.item.leader

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel

class CommonLeaderMapper : Mapper<LeaderModel, LeaderboardLeaderItemViewState> {

    /**
     * The declared return type is the sealed parent, so callers see only a
     * LeaderboardLeaderItemViewState.
     */
    override fun map(from: LeaderModel): LeaderboardLeaderItemViewState = with(from) {
        LeaderboardLeaderItemViewState.CommonUserLeaderViewState(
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

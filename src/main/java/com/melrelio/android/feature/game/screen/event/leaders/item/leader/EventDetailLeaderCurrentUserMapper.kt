/*
 * Builds the current-user leader row from a LeaderModel with the same field mapping as
 * EventDetailLeadCommonUserMapper; only the result type differs, and that keeps the two kinds of
 * row apart in comparisons.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.leader

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel

class EventDetailLeaderCurrentUserMapper : Mapper<LeaderModel, EventDetailLeaderCurrentUserViewState> {
    override fun map(from: LeaderModel): EventDetailLeaderCurrentUserViewState {
        return EventDetailLeaderCurrentUserViewState(
            id = from.id,
            firstName = from.firstName,
            lastName = from.lastName,
            avatarUrl = from.avatarMedia.publicUrl,
            rank = from.leaderboards.rank,
            goals = from.leaderboards.goals,
            points = from.leaderboards.points
        )
    }
}

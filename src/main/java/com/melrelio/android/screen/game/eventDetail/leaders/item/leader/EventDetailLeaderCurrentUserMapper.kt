/*
 * Maps a leader domain model field for field into the current user's leaderboard row. The mapping
 * is the same as the common-user mapper's, so only the resulting type marks the row as the current
 * user.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.leader

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel

class EventDetailLeaderCurrentUserMapper : Mapper<LeaderModel, EventDetailLeaderCurrentUserViewState>{
    override fun map(from: LeaderModel): EventDetailLeaderCurrentUserViewState{
        val leaderboard = from.leaderboards
        return EventDetailLeaderCurrentUserViewState(
                id = from.id,
                firstName = from.firstName,
                lastName = from.lastName,
                avatarUrl = from.avatarMedia.publicUrl,
                rank = leaderboard.rank,
                goals = leaderboard.goals,
                points = leaderboard.points
        )
    }
}

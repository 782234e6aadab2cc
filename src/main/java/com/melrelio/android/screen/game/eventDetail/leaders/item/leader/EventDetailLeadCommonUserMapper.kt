/*
 * Turns a leader domain model into a common-user leaderboard row. Id and names come straight from
 * the model, the avatar from its avatar media's public URL, and rank, goals and points from its
 * single leaderboards object.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.leader

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel

class EventDetailLeadCommonUserMapper : Mapper<LeaderModel, EventDetailLeaderCommonUserViewState>{
    override fun map(from: LeaderModel): EventDetailLeaderCommonUserViewState{
        val leaderboard = from.leaderboards
        return EventDetailLeaderCommonUserViewState(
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

/*
 * Flattens a LeaderModel into a common-user leader row: id and names copy directly, the avatar
 * comes from avatarMedia.publicUrl, and rank, goals and points come from the nested leaderboards
 * object.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.leader

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel

class EventDetailLeadCommonUserMapper : Mapper<LeaderModel, EventDetailLeaderCommonUserViewState> {
    override fun map(from: LeaderModel): EventDetailLeaderCommonUserViewState {
        return EventDetailLeaderCommonUserViewState(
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

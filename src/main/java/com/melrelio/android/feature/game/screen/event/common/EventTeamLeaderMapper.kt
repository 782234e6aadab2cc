/*
 * Maps a team leader model to view state, taking avatarUrl directly rather than from avatar media,
 * and "first last" as the name.
 */
package com.melrelio.android.feature.game.screen.event.common

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.rivals.TeamLeaderModel

class EventTeamLeaderMapper : Mapper<TeamLeaderModel, EventTeamLeaderViewState> {
    override fun map(from: TeamLeaderModel): EventTeamLeaderViewState {
        return EventTeamLeaderViewState(from.avatarUrl, "${from.firstName} ${from.lastName}")

    }
}

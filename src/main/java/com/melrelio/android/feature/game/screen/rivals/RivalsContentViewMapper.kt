/*
 * Turns an event detail into the rivals screen content: the event id plus one team view state per
 * side. Each side carries the team's id, name and leader, and a colour resource fixed by position,
 * so the first team always gets rivals_team1 and the second rivals_team2.
 */
package com.melrelio.android.feature.game.screen.rivals

import com.melrelio.android.feature.game.screen.rivals.team.TeamViewState
import com.melrelio.android.game.R
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class RivalsContentViewMapper : Mapper<EventDetailModel, RivalsViewState.Content> {
    override fun map(from: EventDetailModel): RivalsViewState.Content {
        // Throws IllegalArgumentException when the event has no rivals, so callers must pass an
        // event whose rivals are set.
        val rivals = requireNotNull(from.rivals)
        val team1 = rivals.team1
        val team2 = rivals.team2
        return RivalsViewState.Content(
                eventId = from.id,
                team1 = TeamViewState(
                        id = team1.id,
                        name = team1.name,
                        colorRes = R.color.rivals_team1,
                        teamModel = team1.teamLeader
                ),
                team2 = TeamViewState(
                        id = team2.id,
                        name = team2.name,
                        colorRes = R.color.rivals_team2,
                        teamModel = team2.teamLeader
                )
        )
    }
}

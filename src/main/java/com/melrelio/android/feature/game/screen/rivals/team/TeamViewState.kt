/*
 * Holds what the rivals screen shows for one team: id, name, a color resource and the leader
 * panel's state. The secondary constructor builds that leader state from a TeamLeaderModel.
 */
package com.melrelio.android.feature.game.screen.rivals.team

import androidx.annotation.ColorRes

import com.melrelio.android.feature.game.screen.rivals.team.lead.TeamLeadViewState
import com.melrelio.domain.model.game.rivals.TeamLeaderModel

data class TeamViewState(
    val id: Long,
    val name: String,
    @ColorRes val colorRes: Int,
    val teamLeadViewState: TeamLeadViewState,
) {
    /**
     * Copies the leader fields from the model and passes the team's colorRes to the leader state,
     * so the button tint and the leader panel use the same color.
     */
    constructor(
        id: Long,
        name: String,
        @ColorRes colorRes: Int,
        teamModel: TeamLeaderModel,
    ) : this(
        id,
        name,
        colorRes,
        TeamLeadViewState(
            id = teamModel.id,
            firstName = teamModel.firstName,
            lastName = teamModel.lastName,
            avatarUrl = teamModel.avatarUrl,
            countryName = teamModel.countryName,
            colorRes = colorRes,
        ),
    )
}

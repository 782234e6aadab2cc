/*
 * Maps a team entity to its domain model, copying id and name and converting the nested leader
 * through TeamLeaderMapper.
 */
package com.melrelio.data.entity.mapper.game.rivals

import com.melrelio.data.entity.game.rivals.TeamEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.rivals.TeamModel

class TeamMapper(
    private val teamLeaderMapper: TeamLeaderMapper,
) : Mapper<TeamEntity, TeamModel> {
    override fun map(from: TeamEntity): TeamModel {
        return TeamModel(
            id = from.id,
            name = from.name,
            teamLeader = teamLeaderMapper.map(from.teamLeader)
        )
    }
}

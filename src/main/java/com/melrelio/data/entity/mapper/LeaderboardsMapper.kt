/*
 * Copies the points, goals and rank of a leaderboards entity one to one into the domain model,
 * with no conversion.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.LeaderboardsEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardsModel

class LeaderboardsMapper : Mapper<LeaderboardsEntity, LeaderboardsModel> {

    override fun map(from: LeaderboardsEntity) = LeaderboardsModel(
        points = from.points,
        goals = from.goals,
        rank = from.rank
    )

}

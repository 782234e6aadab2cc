/*
 * Turns a leaderboard entity into a function of the time frame, so the entity is only read and its
 * leaders are mapped when that function is called. The caller's own entry and each listed result
 * go through LeaderMapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.LeaderboardEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel
import com.melrelio.domain.model.LeaderboardWithRewardsModel

class LeaderboardMapper(
    private val leaderMapper: LeaderMapper,
    private val rewardMapper: LeaderboardRewardMapper
) : Mapper<LeaderboardEntity, (LeaderboardTimeFrameModel) -> LeaderboardModel> {

    override fun map(
        from: LeaderboardEntity
    ) = { timeFrame: LeaderboardTimeFrameModel ->
        val me = from.me?.let { leaderMapper.map(it) }
        val participants = from.total
        val leaders = from.results.map { leaderMapper.map(it) }

        if (timeFrame == LeaderboardTimeFrameModel.ALL_TIME) {
            LeaderboardModel(
                me = me,
                total = participants,
                result = leaders
            )
        } else {
            // Every time frame other than ALL_TIME gets the rewards subtype. Rewards are sorted
            // ascending by their to position, so bands ending at 10, 3 and 1 come out as 1, 3, 10.
            // A null restartsAt throws IllegalArgumentException.
            LeaderboardWithRewardsModel(
                me = me,
                total = participants,
                result = leaders,
                rewards = from.rewards
                    .map { rewardMapper.map(it) }
                    .sortedBy { it.to },
                restartsAt = requireNotNull(from.restartsAt)
            )
        }
    }

}

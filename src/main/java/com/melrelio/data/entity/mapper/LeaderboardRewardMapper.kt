/*
 * Copies a reward entity into the domain reward model, renaming fromPosition and toPosition to
 * from and to. LeaderboardMapper sorts these models by to.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.RewardEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardRewardModel

class LeaderboardRewardMapper : Mapper<RewardEntity, LeaderboardRewardModel> {

    override fun map(from: RewardEntity): LeaderboardRewardModel {
        return LeaderboardRewardModel(
            amount = from.amount,
            from = from.fromPosition,
            to = from.toPosition
        )
    }

}

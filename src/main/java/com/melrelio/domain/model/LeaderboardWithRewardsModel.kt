/*
 * Adds rewards and a nullable restart time, passing the rest to LeaderboardModel.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

class LeaderboardWithRewardsModel(
    me: LeaderModel?,
    total: Int,
    result: List<LeaderModel>,
    val rewards: List<LeaderboardRewardModel>,
    val restartsAt: LocalDateTime?,
) : LeaderboardModel(me, total, result)

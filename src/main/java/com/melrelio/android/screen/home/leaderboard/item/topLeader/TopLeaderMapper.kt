/*
 * Builds top-leader item states in two steps: map captures a leader's identity, avatar and
 * leaderboard stats, and the returned function later adds the reward and time frame. The time
 * frame is converted through the injected TimeFrameMapper each time that function runs.
 */
package com.melrelio.android.screen.home.leaderboard.item.topLeader

import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel
import com.melrelio.domain.model.LeaderboardTimeFrameModel

class TopLeaderMapper(
    private val timeFrameMapper: TimeFrameMapper,
) : Mapper<LeaderModel, ((Int, LeaderboardTimeFrameModel) -> TopLeaderViewState)> {

    // The returned function takes the reward and the time frame of the leaderboard
    override fun map(
        from: LeaderModel,
    ): (Int, LeaderboardTimeFrameModel) -> TopLeaderViewState {
        // The lambda closes over from, so one mapped leader can yield states for several rewards
        // or time frames.
        return { reward, timeFrameModel ->
            TopLeaderViewState(
                id = from.id,
                firstName = from.firstName,
                lastName = from.lastName,
                avatarUrl = from.avatarMedia.publicUrl,
                goals = from.leaderboards.goals,
                points = from.leaderboards.points,
                rank = from.leaderboards.rank,
                reward = reward,
                timeFrame = timeFrameMapper.map(timeFrameModel),
            )
        }
    }

}

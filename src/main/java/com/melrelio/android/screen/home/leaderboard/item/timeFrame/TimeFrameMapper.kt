/*
 * Converts in both directions between the domain leaderboard time frame and the screen's
 * TimeFrame. The current week pairs with LAST_WEEK, the current month with LAST_MONTH, and all
 * time with ALL_TIME.
 */
package com.melrelio.android.screen.home.leaderboard.item.timeFrame

import com.melrelio.domain.Serializer
import com.melrelio.domain.model.LeaderboardTimeFrameModel
import javax.inject.Inject

class TimeFrameMapper @Inject constructor() : Serializer<LeaderboardTimeFrameModel, TimeFrame> {
    override fun map(from: LeaderboardTimeFrameModel): TimeFrame {
        return when(from) {
            LeaderboardTimeFrameModel.CURRENT_WEEK -> TimeFrame.LAST_WEEK
            LeaderboardTimeFrameModel.CURRENT_MONTH -> TimeFrame.LAST_MONTH
            LeaderboardTimeFrameModel.ALL_TIME -> TimeFrame.ALL_TIME
        }
    }

    /**
     * Inverse of map, so mapReverse(map(x)) gives back x for each value handled here.
     */
    override fun mapReverse(from: TimeFrame): LeaderboardTimeFrameModel {
        return when(from) {
            TimeFrame.LAST_WEEK -> LeaderboardTimeFrameModel.CURRENT_WEEK
            TimeFrame.LAST_MONTH -> LeaderboardTimeFrameModel.CURRENT_MONTH
            TimeFrame.ALL_TIME -> LeaderboardTimeFrameModel.ALL_TIME
        }
    }


}

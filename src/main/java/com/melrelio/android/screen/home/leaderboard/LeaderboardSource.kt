/*
 * Hands out leaderboard paging factories per time frame, creating each one on its first request
 * and reusing it afterwards. All factories share the event id, action consumer, repository and
 * mappers given to this source. Only the time frame differs between them, converted from the UI
 * type to the domain model.
 */
package com.melrelio.android.screen.home.leaderboard

import android.content.Context
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.home.leaderboard.item.leader.CommonLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.leader.CurrentUserLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardMapper
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastMapper
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderMapper
import com.melrelio.domain.repository.LeaderboardRepository

class LeaderboardSource(
    private val eventId: Long?,
    private val actionConsumer: ActionConsumer<LeaderboardAction>,
    private val appContext: Context,
    private val leaderboardRepository: LeaderboardRepository,
    private val topLeaderMapper: TopLeaderMapper,
    private val leaderMapper: CommonLeaderMapper,
    private val currentUserLeaderMapper: CurrentUserLeaderMapper,
    private val rewardMapper: LeaderboardRewardMapper,
    private val timeFrameMapper: TimeFrameMapper,
    private val toastMapper: ToastMapper
) {

    /**
     * Keyed by UI time frame and kept for the life of this source, so repeated get calls with the
     * same frame reach the same factory and its latest data source.
     */
    private val sources = mutableMapOf<TimeFrame, LeaderboardPagedListFactory>()

    fun get(timeFrame: TimeFrame): LeaderboardPagedListFactory =
        sources[timeFrame]
            ?: LeaderboardPagedListFactory(
                appContext = appContext,
                leaderboardRepository = leaderboardRepository,
                topLeaderMapper = topLeaderMapper,
                leaderMapper = leaderMapper,
                currentUserLeaderMapper = currentUserLeaderMapper,
                toastMapper = toastMapper,
                eventId = eventId,
                actionConsumer = actionConsumer,
                timeFrame = timeFrameMapper.mapReverse(timeFrame),
                rewardMapper = rewardMapper
            ).apply {
                // Storing the new factory inside apply means the next get with the same frame
                // returns this instance instead of building another one.
                sources[timeFrame] = this
            }

    /**
     * Builds a source from the event id and action consumer only; the other constructor arguments
     * must come from the implementation.
     */
    interface Factory {
        fun create(
            eventId: Long?,
            actionConsumer: ActionConsumer<LeaderboardAction>
        ): LeaderboardSource
    }
}

/*
 * Builds paged leaderboard rows for one time frame. Each page load asks the repository for a page,
 * reports progress and errors to the action consumer, and turns the returned leaders into view
 * states. Boards with rewards get a toast on the first page, a header before each reward range and
 * an Others header after the last range. Boards without rewards are a flat list of leaders. An
 * empty board on the initial load yields a single placeholder row instead.
 */
package com.melrelio.android.screen.home.leaderboard

import android.content.Context
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.melrelio.android.R
import com.melrelio.android.extensions.createDataSource
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.leaderboard.item.reward.RewardViewState
import com.melrelio.android.screen.home.leaderboard.item.LeaderboardItemViewState
import com.melrelio.android.screen.home.leaderboard.item.leader.CommonLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.leader.CurrentUserLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.placeholder.LeaderboardTextPlaceholderViewState
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardMapper
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardViewState
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastMapper
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderMapper
import com.melrelio.domain.Either
import com.melrelio.domain.model.LeaderboardTimeFrameModel
import com.melrelio.domain.model.LeaderboardWithRewardsModel
import com.melrelio.domain.repository.LeaderboardRepository

/**
 * Paging factory whose create call builds a new data source each time; every load shares the
 * constructor's repository, mappers, time frame and event id.
 */
class LeaderboardPagedListFactory(
    private val appContext: Context,
    private val leaderboardRepository: LeaderboardRepository,
    private val topLeaderMapper: TopLeaderMapper,
    private val leaderMapper: CommonLeaderMapper,
    private val currentUserLeaderMapper: CurrentUserLeaderMapper,
    private val toastMapper: ToastMapper,
    private val rewardMapper: LeaderboardRewardMapper,
    private val timeFrame: LeaderboardTimeFrameModel,
    private val actionConsumer: ActionConsumer<LeaderboardAction>,
    private val eventId: Long?
) : DataSource.Factory<Int, LeaderboardItemViewState>() {

    /**
     * Holds the source made by the latest create call and is replaced on every call, so outside
     * code reaches only the current one; it stays null until create first runs.
     */
    var dataSource: PageKeyedDataSource<Int, LeaderboardItemViewState>? = null

    override fun create(): DataSource<Int, LeaderboardItemViewState> {
        // The lambda runs once per page load, and ShowProgress and HideProgress bracket it on both
        // Either branches.
        dataSource = createDataSource { params ->
            actionConsumer(LeaderboardAction.ShowProgress(params.isInitial))
            val result = when (
                val either =
                    leaderboardRepository.leaderboardPage(
                        params.key,
                        eventId,
                        params.requestedLoadSize,
                        timeFrame
                    )
            ) {
                is Either.Error -> {
                    // The error is reported to the consumer and the same Either is returned as the
                    // load result, so this page produces no rows.
                    actionConsumer(LeaderboardAction.Error(either.error))
                    either
                }
                is Either.Value -> {
                    val value = either.value
                    // The current user's row is sent only on the initial load and only when the
                    // page carries me; later pages skip it.
                    if (params.isInitial) value.me?.run {
                        val currentUserLeader = currentUserLeaderMapper.map(this)
                        actionConsumer.onAction(LeaderboardAction.ShowCurrentUser(currentUserLeader))
                    }

                    val list: List<LeaderboardItemViewState> = when (value) {
                        is LeaderboardWithRewardsModel -> {
                            // The toast row leads the list only on the first page.
                            val toastItem = if (params.isInitial) listOf(toastMapper.map(value)) else emptyList()
                            // A total of 0 on the initial load gives the toast plus the
                            // placeholder and no leader rows.
                            if (params.isInitial && value.total == 0) {
                                val item = LeaderboardTextPlaceholderViewState(
                                    appContext.getString(R.string.no_entries_in_this_leaderboard_so_far)
                                )
                                toastItem + item
                            }
                            else {
                                // Walks the rewards in order and, for each one, the page's leaders
                                // whose rank lies in its range. Leaders outside every range are
                                // left out here, and a leader inside two ranges would appear
                                // twice.
                                val list = value.rewards.flatMap { reward ->
                                    value.result
                                        .filter {
                                            it.leaderboards.rank in reward.range
                                        }
                                        .flatMap { leader ->
                                            when {
                                                // This check runs before the range-start check, so a
                                                // top leader at a reward's first rank gets no
                                                // separate header; the reward amount and time frame
                                                // go into the top leader view.
                                                leader.leaderboards.rank in TOP_LEADERS -> listOf(
                                                    topLeaderMapper.map(leader).invoke(reward.amount, timeFrame)
                                                )
                                                // Example: for a reward from 4 to 10 and ranks
                                                // outside TOP_LEADERS, rank 4 yields a Range header
                                                // followed by its row, and rank 5 yields only its
                                                // row. A later page that starts at rank 6 gets no
                                                // header, so the header appears once across pages.
                                                leader.leaderboards.rank == reward.from -> listOf(
                                                    LeaderboardRewardViewState(RewardViewState.Place.Range(reward.from, reward.to), reward.amount),
                                                    leaderMapper.map(leader)
                                                )
                                                else -> listOf(leaderMapper.map(leader))
                                            }
                                        }
                                }

                                // Leaders ranked past the last reward's to bound, which the code
                                // treats as the end of the rewarded ranks.
                                val others = value.result
                                    .filter { it.leaderboards.rank > value.rewards.last().to }
                                    .map { leaderMapper.map(it) }
                                val othersReward = others.firstOrNull().let {
                                    // The Others header is added only when this page's first
                                    // unrewarded leader sits exactly one past that bound. With a
                                    // bound of 10, rank 11 gets the header, while a later page
                                    // starting at rank 40 gets none.
                                    if (it != null && it.rank == value.rewards.last().to + 1) {
                                        listOf(LeaderboardRewardViewState(RewardViewState.Place.Others, amount = 0))
                                    } else {
                                        emptyList()
                                    }
                                }
                                // Final order is toast, the rewarded rows with their headers, the
                                // Others header, then the remaining leaders.
                                toastItem + list + othersReward + others
                            }
                        }
                        else -> {
                            // Without rewards there is no toast and there are no headers; an empty
                            // first page gives only the placeholder.
                            if (params.isInitial && value.total == 0) {
                                listOf(
                                    LeaderboardTextPlaceholderViewState(
                                        appContext.getString(R.string.no_entries_in_this_leaderboard_so_far)
                                    )
                                )
                            } else {
                                value.result.map {

                                    if (it.leaderboards.rank in TOP_LEADERS) {
                                        // There is no reward amount on this path, so -1 fills the
                                        // slot that the reward branch fills with reward.amount.
                                        topLeaderMapper.map(it)(-1, timeFrame)
                                    } else {
                                        leaderMapper.map(it)
                                    }
                                }
                            }
                        }
                    }
                    Either.Value(list)
                }
            }

            // Sent after the result is built, for both success and error.
            actionConsumer(LeaderboardAction.HideProgress(params.isInitial))
            result
        }

        return dataSource!!
    }
}

/*
 * A view model that turns each LeaderboardAction into a new copy of one immutable
 * LeaderboardViewState, held in a MutableStateFlow and exposed through State. Init creates a
 * LeaderboardSource for the event and passes the holder itself as its ActionConsumer, so the
 * source can send progress, error and current-user actions back into onAction. A time frame's
 * pages are loaded only the first time that frame is requested, and each emitted paged list is
 * stored per frame. Refresh invalidates the current frame's data source rather than clearing its
 * stored list.
 */
package com.melrelio.android.screen.home.leaderboard

import androidx.lifecycle.viewModelScope
import com.melrelio.android.extensions.asFlow
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LeaderboardStateHolder(
    private val leaderboardSourceFactory: LeaderboardSource.Factory
) : MelreLioViewModel(), ActionConsumer<LeaderboardAction> {

    /**
     * Page size passed to asFlow when the source is turned into a flow of paged lists.
     */
    private val pageSize = 15
    private val _state: MutableStateFlow<LeaderboardViewState> = MutableStateFlow(LeaderboardViewState())
    val state: State<LeaderboardViewState> = State(_state, viewModelScope)

    /**
     * Assigned only by Init, so a Refresh that arrives before Init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leaderboardSource: LeaderboardSource

    override fun onAction(action: LeaderboardAction) {
        Logger.instance.v("Action: $action", null)
        CrashReporter.instance.log("Action: $action")

        when (action) {
            is LeaderboardAction.Init -> {
                val eventId = action.eventId
                // The source is created once, so a later Init with a different eventId keeps the
                // first source.
                if (!::leaderboardSource.isInitialized) {
                    leaderboardSource = leaderboardSourceFactory.create(eventId, this)
                }
                leaderboard(_state.value.timeFrame)
            }
            is LeaderboardAction.TimeFrameSelected -> {
                _state.value = _state.value.copy(timeFrame = action.timeFrame)
                leaderboard(_state.value.timeFrame)
            }
            is LeaderboardAction.ShowProgress -> {
                // initialLoading separates the first page, shown with isLoading, from appended
                // pages, shown with isLoadingMore.
                if (action.initialLoading) {
                    _state.value = _state.value.copy(isLoadingMore = false, isLoading = true)
                } else {
                    _state.value = _state.value.copy(isLoadingMore = true)
                }
            }
            is LeaderboardAction.HideProgress -> {
                if (action.initialLoading) {
                    // Hiding the initial progress also clears isRefreshing, which ends the
                    // indicator set by Refresh.
                    _state.value = _state.value.copy(isLoadingMore = false, isLoading = false, isRefreshing = false)
                } else {
                    _state.value = _state.value.copy(isLoadingMore = false)
                }
            }
            LeaderboardAction.Refresh -> {
                val timeFrame = _state.value.timeFrame
                _state.value = _state.value.copy(isRefreshing = true)

                // The stored list is kept, because leaderboard would not reload a frame that
                // already has one. If the list has no data source, the safe call does nothing.
                leaderboardSource.get(timeFrame).dataSource?.invalidate()
            }
            is LeaderboardAction.Error -> {
                // An error ends every loading indicator at once.
                _state.value = _state.value.copy(
                    isLoadingMore = false,
                    isLoading = false,
                    isRefreshing = false,
                    error = action.error
                )
            }
            is LeaderboardAction.ResetError -> {
                _state.value = _state.value.copy(error = null)
            }
            is LeaderboardAction.ShowCurrentUser -> {
                val value = _state.value
                // The user is stored under whichever frame is selected when the action arrives,
                // not necessarily the frame whose load produced it.
                val map = value.currentUser.map.toMutableMap()
                map[value.timeFrame] = action.user
                _state.value = value.copy(currentUser = CurrentUserMap(map))
            }
        }
    }

    // Starts loading pages only when no list is stored yet for the given time frame.
    private fun leaderboard(timeFrame: TimeFrame) {
        // A reselected frame reuses its stored list. For example, switching from one frame to
        // another and back starts no second load.
        if (_state.value.pagedLists.pagedLists[timeFrame] == null) {
            viewModelScope.launch {
                // Each emitted list is stored under the time frame this load was started for.
                leaderboardSource.get(timeFrame)
                    .asFlow(pageSize)
                    .collect { pagedList ->
                        val value = _state.value
                        // State is read again inside collect so that changes made since the load
                        // started, such as a new timeFrame, are kept.
                        val map = value.pagedLists.pagedLists.toMutableMap()
                        map[timeFrame] = pagedList
                        _state.value = value.copy(pagedLists = LeaderboardPagedLists(map))
                    }
            }
        }

    }
}

/*
 * Immutable snapshot of the leaderboard screen, replaced through copy by its state holder whenever
 * an action or a new page arrives.
 */
package com.melrelio.android.screen.game.eventDetail.leaders

import androidx.paging.PagedList
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.domain.AppError

/**
 * isLoading defaults to true, so the screen starts in its loading state before any data arrives.
 */
data class EventDetailLeadersViewState(
        val detail: EventDetailViewState? = null,
        val eventDetails: List<EventDetailLeaderItemViewState>? = null,
        val pagedLists: PagedList<EventDetailLeaderItemViewState>? = null,
        val isLoading: Boolean = true,
        val isLoadingMore: Boolean = false,
        val error: AppError? = null
) : State

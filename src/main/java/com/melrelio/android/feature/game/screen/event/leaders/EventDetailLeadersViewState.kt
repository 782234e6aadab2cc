/*
 * Immutable snapshot of the event leaders screen, replaced by copying: the event detail, its
 * header items, the paged leaderboard, the loading flags and the error.
 */
package com.melrelio.android.feature.game.screen.event.leaders

import androidx.paging.PagedList
import com.melrelio.android.feature.game.screen.event.EventViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.domain.AppError

/**
 * isLoading defaults to true, so loading shows before any Init.
 */
data class EventDetailLeadersViewState(
    val detail: EventViewState? = null,
    val eventDetails: List<EventDetailLeaderItemViewState>? = null,
    val pagedLists: PagedList<EventDetailLeaderItemViewState>? = null,
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: AppError? = null
)

/*
 * Immutable snapshot that the screen renders: the paged list, a separately shown highlighted
 * event, progress flags and any current error.
 */
package com.melrelio.android.screen.home.events.upcoming

import androidx.paging.PagedList
import com.melrelio.domain.AppError

data class UpcomingEventsViewState(
    val pagedList: PagedList<UpcomingEventItemViewState>? = null,

    val highlightedEvent: UpcomingEventItemViewState? = null,

    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,

    val isRefreshing: Boolean = false,

    val error: AppError? = null
)

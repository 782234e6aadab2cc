/*
 * Screen state for past events: an optional paged list plus separate initial-load, load-more,
 * refresh and error fields.
 */
package com.melrelio.android.screen.home.events.past

import androidx.paging.PagedList
import com.melrelio.domain.AppError

data class PastEventsViewState(
  val pagedList: PagedList<PastEventItemViewState>? = null,
  val isLoading: Boolean = false,
  val isLoadingMore: Boolean = false,
  val isRefreshing: Boolean = false,
  val error: AppError? = null,
)

/*
 * Holds the events screen state; defaults show the upcoming page, idle, with no highlight or
 * error.
 */
package com.melrelio.android.screen.home.events

import com.melrelio.domain.AppError

data class EventsState(
    val pageSelected: HomeEventsPage = HomeEventsPage.UPCOMING,
    val isRefreshing: Boolean = false,
    val highlightedEvent: HighlightedType? = null,
    val error: AppError? = null
)

/*
 * Screen state for event detail: a loading flag, plus an event and an error that both default to
 * null.
 */
package com.melrelio.android.feature.game.screen.event.detail.state

import com.melrelio.android.feature.game.screen.event.EventViewState
import com.melrelio.domain.AppError

data class EventDetailViewState(
    val isLoading: Boolean,
    val detail: EventViewState? = null,
    val error: AppError? = null
)

/*
 * Screen-level state for event detail: a loading flag, the mapped event detail and an optional
 * error, with the last two null by default.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.State
import com.melrelio.domain.AppError

data class EventDetailViewState(
    val isLoading: Boolean,
    val detail: com.melrelio.android.screen.common.view.event.EventDetailViewState? = null,
    val error: AppError? = null
) : State

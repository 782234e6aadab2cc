/*
 * Defines the closed set of actions for the past-events state holder: startup and refresh
 * requests, progress show and hide flagged for initial loading, and error reporting and reset.
 */
package com.melrelio.android.screen.home.events.past

import com.melrelio.android.screen.common.Action
import com.melrelio.domain.AppError

sealed class PastEventsAction : Action {
    object Init : PastEventsAction()
    object Refresh : PastEventsAction()
    data class ShowProgress(val initialLoading: Boolean) : PastEventsAction()
    data class HideProgress(val initialLoading: Boolean) : PastEventsAction()
    data class Error(val error: AppError) : PastEventsAction()

    object ResetError : PastEventsAction()

}

/*
 * Actions for the upcoming-events screen: show or hide progress, flagged by whether it is the
 * initial load; report an AppError; clear that error; and request a refresh.
 */
package com.melrelio.android.screen.home.events.upcoming

import com.melrelio.android.screen.common.Action
import com.melrelio.domain.AppError

sealed class UpcomingEventsAction : Action {
    data class ShowProgress(val initialLoading: Boolean) : UpcomingEventsAction()
    data class HideProgress(val initialLoading: Boolean) : UpcomingEventsAction()
    data class Error(val error: AppError) : UpcomingEventsAction()
    object ResetError : UpcomingEventsAction()
    object Refresh : UpcomingEventsAction()
}

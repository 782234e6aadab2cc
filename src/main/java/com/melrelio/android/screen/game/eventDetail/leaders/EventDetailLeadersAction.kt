/*
 * Actions for the event leaders screen: Init with the event id and a list-mode flag, showing or
 * hiding load-more progress, and setting or clearing an AppError.
 */
package com.melrelio.android.screen.game.eventDetail.leaders

import com.melrelio.android.screen.common.Action
import com.melrelio.domain.AppError

sealed class EventDetailLeadersAction : Action {
    data class Init(val eventId: Long, val detailsPartOfList: Boolean) : EventDetailLeadersAction()

    object ShowLoadingMoreProgress : EventDetailLeadersAction()

    object HideLoadingMoreProgress : EventDetailLeadersAction()

    data class Error(val error: AppError) : EventDetailLeadersAction()

    object ResetError : EventDetailLeadersAction()
}

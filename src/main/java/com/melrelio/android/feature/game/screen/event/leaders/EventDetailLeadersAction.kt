/*
 * Actions for the event leaders screen: starting it for an event id, showing or hiding the
 * load-more progress, and setting or clearing an error.
 */
package com.melrelio.android.feature.game.screen.event.leaders

import com.melrelio.android.screen.common.Action
import com.melrelio.domain.AppError

sealed class EventDetailLeadersAction : Action {
    data class Init(val eventId: Long, val detailsPartOfList: Boolean) : EventDetailLeadersAction()
    object ShowLoadingMoreProgress : EventDetailLeadersAction()
    object HideLoadingMoreProgress : EventDetailLeadersAction()
    data class Error(val error: AppError) : EventDetailLeadersAction()
    object ResetError : EventDetailLeadersAction()
}

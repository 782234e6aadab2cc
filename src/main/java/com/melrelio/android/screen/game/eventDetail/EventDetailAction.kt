/*
 * Actions for the event detail screen: Init loads one event by id.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.Action

sealed class EventDetailAction : Action {
    data class Init(val eventId: Long) : EventDetailAction()
    object ConsumeError: EventDetailAction()
}

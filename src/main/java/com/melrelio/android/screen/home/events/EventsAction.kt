/*
 * Closed set of actions for the events screen: refresh, clear the current error, or select a page.
 */
package com.melrelio.android.screen.home.events

import com.melrelio.android.screen.common.Action

sealed class EventsAction : Action {
  object Refresh : EventsAction()
  object ConsumeError : EventsAction()
  data class PageSelected(val page: HomeEventsPage) : EventsAction()
}

/*
 * Turns each swipe-to-refresh gesture into an EventsAction.Refresh sent to the switcher
 * component's action consumer; the listener does no loading itself.
 */
package com.melrelio.android.screen.home.events.switcher

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melrelio.android.screen.home.events.EventsAction

class EventsSwitcherRefreshListener(
    private val component: EventsSwitcherViewComponent
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        component.actionConsumer.onAction(EventsAction.Refresh)
    }
}

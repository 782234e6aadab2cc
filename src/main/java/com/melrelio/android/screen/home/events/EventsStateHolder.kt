/*
 * Merges the selected page with the upcoming, past and scouting holders' states into one
 * EventsState that the tab and its pages observe. Actions come in through onAction: a refresh goes
 * to the selected page's holder and to the scouting rooms, while a page change only updates
 * pageSelected. That change makes combine emit again, so the refreshing flag follows the new page.
 * Every holder is created on viewModelScope, so its work ends when this view model is cleared.
 */
package com.melrelio.android.screen.home.events

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.mutableStateIn
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder
import com.melrelio.android.screen.home.events.coins.CoinsStateHolder
import com.melrelio.android.screen.home.events.past.PastEventsAction
import com.melrelio.android.screen.home.events.past.PastEventsStateHolder
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomsAction
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomsStateHolder
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsAction
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsStateHolder
import com.melrelio.android.screen.home.events.update.AppUpdateStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The events screen's view model, shared by the events tab and its two pages. It owns the parts'
 * holders, and keeps the highlighted item (the upcoming event that starts soon, else the top
 * scouting room), the refresh of the selected page and the scouting rooms' error.
 */
class EventsStateHolder(
    appUpdateStateHolderFactory: AppUpdateStateHolder.Factory,
    coinsStateHolderFactory: CoinsStateHolder.Factory,
    notificationsBlockedStateHolderFactory: NotificationsBlockedStateHolder.Factory,
    upcomingEventsStateHolderFactory: UpcomingEventsStateHolder.Factory,
    pastEventsStateHolderFactory: PastEventsStateHolder.Factory,
    scoutingRoomsStateHolderFactory: ScoutingRoomsStateHolder.Factory,
) : MelreLioViewModel(), ActionConsumer<EventsAction> {

    val appUpdateStateHolder = appUpdateStateHolderFactory.create(viewModelScope)
    /**
     * The same object as appUpdateStateHolder, exposed under the name of its action role.
     */
    val appUpdateActionConsumer = appUpdateStateHolder
    val coinsStateHolder = coinsStateHolderFactory.create(viewModelScope)
    val coinsActionConsumer = coinsStateHolder
    val notificationsBlockedStateHolder = notificationsBlockedStateHolderFactory.create(viewModelScope)
    val upcomingEventsStateHolder = upcomingEventsStateHolderFactory.create(viewModelScope)
    val pastEventsStateHolder = pastEventsStateHolderFactory.create(viewModelScope)
    /**
     * Private: the view sees scouting rooms only through the combined state, and acts on them only
     * through onAction here.
     */
    private val scoutingRoomsStateHolder = scoutingRoomsStateHolderFactory.create(viewModelScope)

    /**
     * Starts on UPCOMING; only EventsAction.PageSelected changes it.
     */
    private val pageSelected = MutableStateFlow(HomeEventsPage.UPCOMING)

    /**
     * combine emits only after all four flows have emitted once; EventsState() is passed as the
     * starting value.
     */
    val state: State<EventsState> = State(
        combine(
            pageSelected,
            upcomingEventsStateHolder.state,
            pastEventsStateHolder.state,
            scoutingRoomsStateHolder.state
        ) { page, upcoming, past, scouting ->
            val pageRefreshing = when (page) {
                // Only the selected page's flag counts: on PAST with upcoming refreshing and past
                // and scouting idle, isRefreshing is false.
                HomeEventsPage.UPCOMING -> upcoming.isRefreshing
                HomeEventsPage.PAST -> past.isRefreshing
            }
            // An upcoming highlight wins over a scouting room; with neither, highlightedEvent is
            // null.
            EventsState(
                pageSelected = page,
                isRefreshing = pageRefreshing || scouting.isRefreshing,
                highlightedEvent = upcoming.highlightedEvent?.let { HighlightedType.UpcomingEvent(it) }
                    ?: scouting.room?.let { HighlightedType.ScoutingRoom(it) },
                error = scouting.error
            )
        }.mutableStateIn(viewModelScope, EventsState()),
        viewModelScope
    )

    override fun onAction(action: EventsAction) {
        when (action) {
            // Reloads the visible page and the scouting rooms; the hidden page is left as it is.
            EventsAction.Refresh -> {
                when (pageSelected.value) {
                    HomeEventsPage.UPCOMING -> upcomingEventsStateHolder.onAction(UpcomingEventsAction.Refresh)
                    HomeEventsPage.PAST -> pastEventsStateHolder.onAction(PastEventsAction.Refresh)
                }
                scoutingRoomsStateHolder.onAction(ScoutingRoomsAction.Refresh)
            }
            // Only the scouting rooms' error is in EventsState, so it is the only one cleared.
            EventsAction.ConsumeError -> scoutingRoomsStateHolder.onAction(ScoutingRoomsAction.ConsumeError)
            is EventsAction.PageSelected -> pageSelected.value = action.page
        }
    }
}

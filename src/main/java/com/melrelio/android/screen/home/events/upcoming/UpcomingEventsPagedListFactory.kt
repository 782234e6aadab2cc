/*
 * Builds page-keyed data sources that load upcoming events from the repository, ordered by start
 * time ascending, and map them to item view states. Each load reports its progress and errors
 * through the action consumer, which the state holder supplies. The first mapped item that starts
 * within the limit is taken out of the list and put into the shared highlighted-event flow. The
 * state holder observes that flow and clears it on refresh. The most recently created source is
 * kept so that a refresh can invalidate it.
 */
package com.melrelio.android.screen.home.events.upcoming

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.melrelio.android.extensions.createDataSource
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.event.mapper.UpcomingEventItemMapper
import com.melrelio.domain.Either
import com.melrelio.domain.model.OrderDirection
import com.melrelio.domain.model.eventDetail.EventTimeFrame
import com.melrelio.domain.model.eventList.EventsOrderColumn
import com.melrelio.domain.repository.EventsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow

class UpcomingEventsPagedListFactory @AssistedInject constructor(
    @Assisted actionConsumer: ActionConsumer<UpcomingEventsAction>,
    private val eventsRepository: EventsRepository,
    private val upcomingEventItemMapper: UpcomingEventItemMapper
) : DataSource.Factory<Int, UpcomingEventItemViewState>() {

    @AssistedFactory
    interface Factory {
        fun create(actionConsumer: ActionConsumer<UpcomingEventsAction>): UpcomingEventsPagedListFactory
    }

    private val actionConsumer: ActionConsumer<UpcomingEventsAction> =
        actionConsumer

    private val timeFrame = EventTimeFrame.upcoming
    private val orderColumn = EventsOrderColumn.startsAt
    private val orderDirection = OrderDirection.asc

    /**
     * Every create call overwrites this; the state holder invalidates it on refresh to trigger a
     * reload.
     */
    var lastDataSource: PageKeyedDataSource<Int, UpcomingEventItemViewState>? = null
    val _highlightedEvent = MutableStateFlow<UpcomingEventItemViewState?>(null)

    override fun create(): DataSource<Int, UpcomingEventItemViewState> {
        return createDataSource { params ->

            actionConsumer(UpcomingEventsAction.ShowProgress(params.isInitial))

            val result = when (val response = eventsRepository.eventsPage(
                timeFrame,
                params.key,
                params.requestedLoadSize,
                orderColumn,
                orderDirection
            )) {
                is Either.Error -> {
                    // On failure the error is reported and the original Error is returned, and
                    // HideProgress below is still sent.
                    actionConsumer(UpcomingEventsAction.Error(response.error))
                    response
                }
                is Either.Value -> {
                    val hydratedMatches = response.value.results.map {
                        upcomingEventItemMapper.map(it)
                    }
                    val upcomingEvents = mutableListOf<UpcomingEventItemViewState>()
                    // The first event starting within the limit is shown separately, not in the list
                    hydratedMatches.forEach { match ->
                        if (_highlightedEvent.value == null && match.startWithinLimit()) {
                            _highlightedEvent.value = match
                        } else {
                            upcomingEvents.add(match)
                        }
                    }
                    Either.Value(upcomingEvents)
                }
            }

            actionConsumer(UpcomingEventsAction.HideProgress(params.isInitial))

            result
        }
            .apply {
                lastDataSource = this
            }
    }
}

/*
 * Holds the upcoming-events screen state as a single view-state flow and acts as the action
 * consumer for its own paged-list factory. During construction it creates the factory with itself
 * as the consumer and turns the factory into a paged-list flow of 15-item pages. It then copies
 * each new paged list and highlighted event into the state. Loading, error and refresh actions,
 * whether the data source sends them or they come from outside, update the flags through copy, so
 * the other fields stay intact.
 */
package com.melrelio.android.screen.home.events.upcoming

import androidx.paging.PagedList
import com.melrelio.android.extensions.asFlow
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpcomingEventsStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    upcomingEventsPagedListFactory: UpcomingEventsPagedListFactory.Factory,
) : ActionConsumer<UpcomingEventsAction> {

    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): UpcomingEventsStateHolder
    }


    val pageSize = 15

    private val _state = MutableStateFlow(UpcomingEventsViewState())
    val state: State<UpcomingEventsViewState> = State(this, _state, scope)

    val pagedFactory = upcomingEventsPagedListFactory.create(this)
    private val dataSource: Flow<PagedList<UpcomingEventItemViewState>> = pagedFactory.asFlow(pageSize)

    init {
        dataSource.onEach { pagedList ->
            _state.value = _state.value.copy(
                pagedList = pagedList
            )
        }
            .launchIn(scope)

        pagedFactory._highlightedEvent.onEach { highlightedEvent ->
            _state.value = _state.value.copy(
                highlightedEvent = highlightedEvent
            )
        }
            .launchIn(scope)
    }

    override fun onAction(action: UpcomingEventsAction) {
        Logger.instance.d("${javaClass.simpleName} onAction: $action")
        CrashReporter.instance.log("${javaClass.simpleName} onAction: $action")

        when (action) {
            is UpcomingEventsAction.Refresh -> {
                // Marks the screen as refreshing and clears the highlight so the reloaded data can
                // choose one again. It then invalidates the last data source so paging creates a
                // new one. Without the reset, no item would be highlighted after a refresh.
                _state.value = _state.value.copy(
                    isRefreshing = true
                )
                pagedFactory._highlightedEvent.value = null
                pagedFactory.lastDataSource?.invalidate()
            }
            is UpcomingEventsAction.ShowProgress -> {
                if (action.initialLoading) {
                    _state.value = _state.value.copy(
                        isLoading = true
                    )
                } else {
                    _state.value = _state.value.copy(
                        isLoadingMore = true
                    )
                }
            }
            is UpcomingEventsAction.HideProgress -> {
                // Only the end of an initial load clears isRefreshing; the end of a later page
                // load leaves it set.
                if (action.initialLoading) {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isRefreshing = false
                    )
                } else {
                    _state.value = _state.value.copy(
                        isLoadingMore = false
                    )
                }
            }
            is UpcomingEventsAction.Error -> {
                // Clears every progress flag as well, so no spinner stays on after a failed load.
                _state.value = _state.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    isRefreshing = false,
                    error = action.error
                )
            }
            is UpcomingEventsAction.ResetError -> {
                _state.value = _state.value.copy(
                    error = null
                )
            }
        }
    }

}

/*
 * Keeps the past-events screen state in a MutableStateFlow and updates it from actions. The holder
 * passes itself as the action consumer to its PastEventsPagedListFactory. As a result, progress
 * and error actions from page loads arrive through onAction, just like Init, Refresh and
 * ResetError from the view. Init starts collecting paged lists into the state. Refresh invalidates
 * the last data source so that a new one loads again.
 */
package com.melrelio.android.screen.home.events.past

import com.melrelio.android.extensions.asFlow
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PastEventsStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    pastEventsPagedListFactoryFactory: PastEventsPagedListFactory.Factory
) : StateHolder<PastEventsAction> {

    @AssistedFactory
    interface Factory {

        fun create(scope: CoroutineScope): PastEventsStateHolder
    }

    private val pageSize = 15
    /**
     * pagedFactory needs this as its consumer, so every load it performs reports back into this
     * holder's state.
     */
    private val pagedFactory = pastEventsPagedListFactoryFactory.create(this)
    private val _state = MutableStateFlow(PastEventsViewState())

    override val state = State(_state, scope)

    override fun onAction(action: PastEventsAction) {

        Logger.instance.d("PastEventsStateHolder onAction: $action")

        CrashReporter.instance.log("PastEventsStateHolder onAction: $action")

        when (action) {

            PastEventsAction.Init -> {

                // Returns early once the factory has created a data source, so later Init actions
                // do not launch another collector.
                if (pagedFactory.lastDataSource != null) return

                scope.launch {

                    pagedFactory.asFlow(pageSize).collect {

                        _state.value = _state.value.copy(pagedList = it)
                    }
                }
            }

            is PastEventsAction.Refresh -> {

                // isRefreshing stays true until HideProgress for an initial load or an Error
                // clears it.
                _state.value = _state.value.copy(isRefreshing = true)
                pagedFactory.lastDataSource?.invalidate()
            }

            is PastEventsAction.ShowProgress -> {

                // initialLoading separates a first-page load, shown as isLoading, from loads of
                // further pages, shown as isLoadingMore.
                if (action.initialLoading) _state.value = _state.value.copy(isLoading = true)
                else _state.value = _state.value.copy(isLoadingMore = true)
            }

            is PastEventsAction.HideProgress -> {

                // A refresh ends here together with the initial-load progress, because
                // isRefreshing is cleared only on this path or on Error.
                if (action.initialLoading) _state.value = _state.value.copy(isLoading = false, isRefreshing = false)
                else _state.value = _state.value.copy(isLoadingMore = false)
            }

            is PastEventsAction.Error -> _state.value =

                _state.value.copy(isLoading = false, isLoadingMore = false, isRefreshing = false, error = action.error)

            is PastEventsAction.ResetError -> _state.value = _state.value.copy(error = null)
        }
    }
}

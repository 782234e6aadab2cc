/*
 * Turns leaderboard actions into one view-state flow. Init builds a paged leaderboard source and
 * fetches the event detail, mapping it into header items. It then starts collecting pages of
 * pageSize entries into pagedLists. The paged source receives this holder as its action consumer
 * and the same state flow, so it can send loading-more and error actions back through onAction and
 * write state itself. Every update copies the current _state.value, so fields it does not name
 * keep their values.
 */
package com.melrelio.android.feature.game.screen.event.leaders

import androidx.lifecycle.viewModelScope
import com.melrelio.android.extensions.asFlow
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetail.EventDetailLeaderItemViewMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewMapper
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.domain.interactor.EventDetailInteractor
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EventDetailLeadersStateHolder(
    private val eventDetailInteractor: EventDetailInteractor,
    private val eventDetailMapper: EventDetailMapper,
    private val eventDetailCollapsedViewMapper: EventDetailLeaderCollapsedViewMapper,
    private val eventLeaderItemViewMapper: EventDetailLeaderItemViewMapper,
    private val pagedListFactory: EventDetailLeadersPagedListFactory.Factory
) : MelreLioViewModel(),
    StateHolder<EventDetailLeadersAction> {

    /**
     * Set by the first Init only, and reused by every later Init whatever eventId that action
     * carries.
     */
    private lateinit var pagedList: EventDetailLeadersPagedListFactory
    /**
     * Null until the first Init; after that it always holds the collector started most recently.
     */
    private var pagedListJob: Job? = null
    private val _state: MutableStateFlow<EventDetailLeadersViewState> = MutableStateFlow(
        EventDetailLeadersViewState()
    )
    /**
     * Readers see this wrapper, while all writes go to _state, which is also handed to the paged
     * source.
     */
    override val state: State<EventDetailLeadersViewState> = State(_state, viewModelScope)
    /**
     * Number of leaderboard entries asked for per page when the paged list is turned into a flow.
     */
    private val pageSize = 15

    override fun onAction(action: EventDetailLeadersAction) {
        Logger.d("onAction: $action")

        when (action) {
            is EventDetailLeadersAction.Init -> {
                val eventId = action.eventId
                val detailsPartOfList = action.detailsPartOfList

                // The leaderboard source is created only once per holder
                if (!::pagedList.isInitialized) {
                    // Loading is cleared either by the success copy below or by the Error action.
                    _state.value = _state.value.copy(isLoading = true)
                    pagedList = pagedListFactory.create(
                        eventId = eventId,
                        actionConsumer = this,
                        stateEmitter = _state
                    )

                    viewModelScope.launch {
                        // A failed fetch goes through onAction(Error) so both loading flags are
                        // cleared together with setting the error. It leaves no event details, so
                        // the leaderboard's first page stops waiting for them.
                        eventDetailInteractor
                            .eventDetail(eventId)
                            .mapValue { eventDetailMapper.map(it) }
                            .fold({ error ->
                                _state.value = _state.value.copy(eventDetails = emptyList())
                                // eventDetails is set to an empty list before Error is sent, so
                                // the error state already has that empty list.
                                onAction(EventDetailLeadersAction.Error(error))
                            }) { detail ->
                                val loaded = _state.value

                                // With detailsPartOfList, the collapsed header comes first,
                                // followed by the items from the leader mapper. If that mapper
                                // returns 3 items, the list holds 4.
                                val detailsList = if (detailsPartOfList) {
                                    listOf(eventDetailCollapsedViewMapper.map(detail)) + eventLeaderItemViewMapper.map(
                                        detail
                                    )
                                } else {
                                    eventLeaderItemViewMapper.map(detail)
                                }
                                // Success clears isLoading but leaves isLoadingMore and any
                                // earlier error untouched.
                                _state.value = loaded.copy(
                                    detail = detail,
                                    eventDetails = detailsList,
                                    isLoading = false
                                )
                            }
                    }
                }

                // Runs on every Init, outside the once-only block, reusing the pagedList from the
                // first Init. A repeated Init replaces the previous collector.
                pagedListJob?.cancel()
                pagedListJob = viewModelScope.launch {
                    @Suppress("EXPERIMENTAL_API_USAGE")
                    pagedList.asFlow(pageSize).collect {
                        // Each emission replaces the whole PagedList in state rather than merging
                        // pages.
                        _state.value = _state.value.copy(pagedLists = it)
                    }
                }
            }

            is EventDetailLeadersAction.ShowLoadingMoreProgress -> _state.value = _state.value.copy(isLoadingMore = true)
            is EventDetailLeadersAction.HideLoadingMoreProgress -> _state.value = _state.value.copy(isLoadingMore = false)
            is EventDetailLeadersAction.Error -> _state.value = _state.value.copy(
                isLoading = false,
                isLoadingMore = false,
                error = action.error
            )
            is EventDetailLeadersAction.ResetError -> _state.value = _state.value.copy(error = null)
        }
    }
}

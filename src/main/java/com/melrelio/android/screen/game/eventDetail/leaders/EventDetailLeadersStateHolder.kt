/*
 * Drives the event leaderboard screen: every action arrives through onAction and replaces the
 * single MutableStateFlow value with a modified copy. The first Init fetches the event from the
 * repository, maps it into header and leader rows, and creates the paged-list source, which is
 * handed this holder and the same state flow. Every Init then restarts collection of that source
 * and publishes each PagedList into the state. The remaining actions toggle loading flags or set
 * and clear the error, and a failed fetch is routed back through the Error action.
 */
package com.melrelio.android.screen.game.eventDetail.leaders

import androidx.lifecycle.viewModelScope
import com.melrelio.android.extensions.asFlow
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.common.view.event.mapper.EventDetailMapper
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetail.EventDetailLeaderItemViewMapper
import com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.repository.EventsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EventDetailLeadersStateHolder(
    private val eventsRepository: EventsRepository,
    private val eventDetailMapper: EventDetailMapper,
    private val eventDetailCollapsedViewMapper: EventDetailLeaderCollapsedViewMapper,
    private val eventLeaderItemViewMapper: EventDetailLeaderItemViewMapper,
    private val pagedListFactory: EventDetailLeadersPagedListFactory.Factory
) : MelreLioViewModel(), StateHolder<EventDetailLeadersViewState, EventDetailLeadersAction> {

    /**
     * Only the first Init assigns this, so isInitialized also guards against fetching the event
     * twice.
     */
    private lateinit var pagedList: EventDetailLeadersPagedListFactory

    /**
     * Kept so a repeated Init can cancel the old collector, leaving only one coroutine writing
     * pagedLists.
     */
    private var pagedListJob: Job? = null

    private val _state = MutableStateFlow(EventDetailLeadersViewState())
    override val state: StateFlow<EventDetailLeadersViewState> = _state
    /**
     * Passed to asFlow as the page size of the leaderboard list.
     */
    private val pageSize = 15

    override fun onAction(action: EventDetailLeadersAction) {
        Logger.instance.d("onAction: $action", null)
        when (action) {
            is EventDetailLeadersAction.Init -> {
                val eventId = action.eventId
                val detailsPartOfList = action.detailsPartOfList

                // A later Init skips the fetch and keeps the existing source, but still reaches
                // the collection restart below.
                if (!::pagedList.isInitialized) {
                    _state.value = _state.value.copy(isLoading = true)
                    pagedList = pagedListFactory.create(eventId, this, _state)

                    viewModelScope.launch {
                        // Error results pass through unchanged; only a successful event is mapped
                        // to its view state.
                        val either: Either<AppError, EventDetailViewState> =
                                when (val result = eventsRepository.event(eventId)) {
                                    is Either.Error -> result
                                    is Either.Value -> Either.Value(eventDetailMapper.map(result.value))
                                }
                        when (either) {
                            is Either.Error -> {
                                // Errors go through onAction so they share the Error handling
                                // below. No event details are left, so the leaderboard's first
                                // page stops waiting for them.
                                _state.value = _state.value.copy(eventDetails = emptyList())
                                onAction(EventDetailLeadersAction.Error(either.error))
                            }
                            is Either.Value -> {
                                val detail = either.value
                                // Read after the suspending fetch, so pagedLists values published
                                // meanwhile are kept in the copy.
                                val oldState = _state.value
                                // The collapsed event header goes first when the details are part of the list
                                val detailsList = if (detailsPartOfList) {
                                    // For example, if the item mapper returns three leader rows,
                                    // the list holds four, with the collapsed header at index 0.
                                    listOf<EventDetailLeaderItemViewState>(
                                            eventDetailCollapsedViewMapper.map(detail)
                                    ) + eventLeaderItemViewMapper.map(detail)
                                } else {
                                    eventLeaderItemViewMapper.map(detail)
                                }

                                _state.value = oldState.copy(
                                        detail = detail,
                                        eventDetails = detailsList,
                                        isLoading = false
                                )
                            }
                        }
                    }
                }

                // Without this cancel, each Init would add another collector writing to the same
                // state.
                pagedListJob?.cancel()
                pagedListJob = viewModelScope.launch {
                    pagedList.asFlow(pageSize)
                            .collect {
                                _state.value = _state.value.copy(pagedLists = it)
                            }
                }
            }
            is EventDetailLeadersAction.ShowLoadingMoreProgress -> {
                _state.value = _state.value.copy(isLoadingMore = true)
            }
            is EventDetailLeadersAction.HideLoadingMoreProgress -> {
                _state.value = _state.value.copy(isLoadingMore = false)
            }
            is EventDetailLeadersAction.Error -> {
                // Both progress flags are cleared so no spinner stays up next to the error.
                _state.value = _state.value.copy(isLoading = false, isLoadingMore = false, error = action.error)
            }
            is EventDetailLeadersAction.ResetError -> {
                _state.value = _state.value.copy(error = null)
            }
        }
    }
}

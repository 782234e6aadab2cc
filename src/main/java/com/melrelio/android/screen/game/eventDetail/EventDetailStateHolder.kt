/*
 * Turns event detail actions into view-state updates. Init loads the event from the repository and
 * maps it for display, and ConsumeError clears the stored error. Each action runs in a coroutine
 * launched on the supplied scope. Every change replaces the whole value held in one
 * MutableStateFlow, which is exposed as state.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.StateFlowEmitter
import com.melrelio.android.screen.common.view.event.mapper.EventDetailMapper
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.repository.EventsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EventDetailStateHolder(
    private val viewModelScope: CoroutineScope,
    private val eventsRepository: EventsRepository,
    private val eventDetailMapper: EventDetailMapper,
) : ActionConsumer<EventDetailAction>, StateFlowEmitter<EventDetailViewState> {

    /**
     * Starts in the loading state so the first render shows progress before any Init action
     * arrives.
     */
    private val _state = MutableStateFlow(EventDetailViewState(isLoading = true, detail = null, error = null))
    override val state: Flow<EventDetailViewState> = _state

    private suspend fun fetchEvent(eventId: Long) {
        // Both branches clear isLoading. A failure keeps any earlier detail, and a success leaves
        // any earlier error in place.
        when (val result = eventsRepository.event(eventId)) {
            is Either.Error -> _state.value = _state.value.copy(isLoading = false, error = result.error)
            is Either.Value -> _state.value = _state.value.copy(isLoading = false, detail = eventDetailMapper.map(result.value))
        }
    }

    override fun onAction(action: EventDetailAction) {
        Logger.instance.v("Action: $action", null)
        viewModelScope.launch {
            when (action) {
                is EventDetailAction.Init -> fetchEvent(action.eventId)
                is EventDetailAction.ConsumeError -> _state.value = _state.value.copy(error = null)
            }
        }
    }
}

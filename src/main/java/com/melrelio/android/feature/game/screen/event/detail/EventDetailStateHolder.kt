/*
 * Turns a stream of event-detail results into screen state for the event detail screen. The
 * injected flow is mapped so that an Error becomes a state carrying that error and a Value becomes
 * a state holding the detail converted by EventDetailMapper. Until the first result arrives, the
 * state reads as loading. The assisted Factory supplies the flow when an instance is created,
 * while the mapper comes from injection. The screen's action entry point has no handling branches.
 */
package com.melrelio.android.feature.game.screen.event.detail

import androidx.lifecycle.viewModelScope

import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailViewState
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.screen.common.mutableStateIn
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.eventDetail.EventDetailModel
import com.melrelio.tools.logger.Logger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class EventDetailStateHolder @AssistedInject constructor(
    @Assisted eventFlow: Flow<Either<AppError, EventDetailModel>>,
    private val eventDetailMapper: EventDetailMapper
) : MelreLioViewModel(), StateHolder<EventDetailAction> {
    /**
     * mutableStateIn collects the mapped flow in viewModelScope, starting from the isLoading =
     * true placeholder, so each result replaces the placeholder with a state built with false as
     * its first argument.
     */
    private val _state: MutableStateFlow<EventDetailViewState> =
        eventFlow.map { result ->
            when(result) {
                is Either.Error  -> EventDetailViewState(false, error = result.error)
                is Either.Value -> EventDetailViewState(false, detail = eventDetailMapper.map(result.value))
            }
        }.mutableStateIn(
        viewModelScope,
        EventDetailViewState(isLoading = true)
    )

    /**
     * Wraps _state with viewModelScope so that consumers read it through State rather than through
     * the mutable flow.
     */
    override val state: State<EventDetailViewState> = State(_state, viewModelScope)

    override fun onAction(action: EventDetailAction) {
        // The action is logged before the when, so it is recorded even though no branch matches
        // it.
        Logger.v("Action: $action")
        // No action is handled on this screen
        when (action) {
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Callers pass a separate event flow to each instance through this factory, while Dagger
     * supplies EventDetailMapper.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            eventFlow: Flow<Either<AppError, EventDetailModel>>
        ): EventDetailStateHolder
    }
}

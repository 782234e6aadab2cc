/*
 * Turns a stream of event results into the rivals screen state and performs team joins. Each
 * emitted event is mapped to an error, a not-rivals marker, the team content, or, when the
 * signed-in user leads one of the teams, an automatic join. Joins from the screen and automatic
 * joins both go through joinTeam. It writes Joining, then Joined or Error, straight into the same
 * state flow that the event mapping feeds.
 */
package com.melrelio.android.feature.game.screen.rivals

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.screen.common.mutableStateIn
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.game.rivals.JoinTeamInteractor
import com.melrelio.domain.model.eventDetail.EventDetailModel
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RivalsStateHolder(
        eventFlow: Flow<Either<AppError, EventDetailModel>>,
        private val rivalsContentViewMapper: RivalsContentViewMapper,
        private val joinTeamInteractor: JoinTeamInteractor,
        private val userRepository: UserRepository
) : MelreLioViewModel(), StateHolder<RivalsAction> {

    interface Factory {
        fun create(eventFlow: Flow<Either<AppError, EventDetailModel>>): RivalsStateHolder
    }

    /**
     * Loading is the initial value, held until the first event result is mapped.
     */
    private val _state: MutableStateFlow<RivalsViewState> = eventFlow.map { either ->
        when (either) {
            is Either.Error -> RivalsViewState.Error(either.error)
            is Either.Value -> {
                val event = either.value
                val rivals = event.rivals
                if (!event.isRivalsEvent) {
                    RivalsViewState.NotRivals
                } else if (rivals == null) {
                    rivalsContentViewMapper.map(from = event)
                } else {
                    // A user who leads one of the teams joins it automatically
                    val user = userRepository.requireUser()
                    // A non-numeric user id becomes null, so it can match no leader that has a
                    // numeric id.
                    val userId = user.user.id.toLongOrNull()
                    val userTeam = rivals.teams.firstOrNull { team -> team.teamLeader.id == userId }
                    if (userTeam == null) {
                        rivalsContentViewMapper.map(from = event)
                    } else {
                        // Passing null for left skips the Joining state, and the join result
                        // becomes the mapped state.
                        joinTeam(eventId = event.id, teamId = userTeam.id, left = null)
                    }
                }
            }
        }
    }.mutableStateIn(viewModelScope, RivalsViewState.Loading)

    override val state: State<RivalsViewState> = State(_state, viewModelScope)

    private suspend fun joinTeam(eventId: Long, teamId: Long, left: Boolean?): RivalsViewState {
        if (left != null) {
            _state.value = RivalsViewState.Joining(left = left)
        }
        // A failed join replaces the screen with Error, while a successful one gives Joined.
        _state.value = when (val result = joinTeamInteractor.joinTeam(eventId = eventId, teamId = teamId)) {
            is Either.Error -> RivalsViewState.Error(error = result.error)
            is Either.Value -> RivalsViewState.Joined
        }
        return _state.value
    }

    override fun onAction(action: RivalsAction) {
        when (action) {
            is RivalsAction.JoinTeam -> {
                // Runs in the view model scope, so each tap starts its own join, and the join is
                // cancelled along with the view model.
                viewModelScope.launch {
                    joinTeam(eventId = action.eventId, teamId = action.teamId, left = action.left)
                }
            }
        }
    }
}

/*
 * Loads the top scouting room and exposes it as observable view state. The first load starts in
 * init on the given scope. Refresh sets isRefreshing and launches the same load again. Either load
 * outcome clears isRefreshing and sets initialLoaded. ConsumeError clears the stored error. Each
 * change writes a copy of the current value into the single MutableStateFlow.
 */
package com.melrelio.android.screen.home.events.scouting

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ScoutingRoomsStateHolder(
  private val scope: CoroutineScope,
  private val scoutingRoomsInteractor: ScoutingRoomsInteractor,
  private val mapper: ScoutingRoomItemViewStateMapper,
) : ActionConsumer<ScoutingRoomsAction> {

  private val _state = MutableStateFlow(ScoutingRoomsViewState())
  val state: State<ScoutingRoomsViewState> = State(_state, scope)

  init {
    scope.launch {
      loadData()
    }
  }

  private suspend fun loadData() {
    // Asks for page 0 with size 1, so at most one room comes back.
    when (val result = scoutingRoomsInteractor.getRooms(page = 0, size = 1)) {
      is Either.Error -> {
        // The previous room is kept on error; only the flags and the error change.
        _state.value = _state.value.copy(
          initialLoaded = true,
          isRefreshing = false,
          error = result.error,
        )
      }

      is Either.Value -> {
        // get the top 1 rooms
        val room = result.value.results.firstOrNull()

        // An empty result list gives a null room.
        _state.value = _state.value.copy(
          room = room?.let { mapper.map(it) },
          initialLoaded = true,
          isRefreshing = false,
        )
      }
    }
  }

  override fun onAction(action: ScoutingRoomsAction) {
    when (action) {
      ScoutingRoomsAction.Refresh -> {
        // Set synchronously before the load is launched, so observers see refreshing at once.
        _state.value = _state.value.copy(isRefreshing = true)
        scope.launch { loadData() }
      }
      ScoutingRoomsAction.ConsumeError -> {
        _state.value = _state.value.copy(error = null)
      }
    }
  }

  interface Factory {
    fun create(scope: CoroutineScope): ScoutingRoomsStateHolder
  }
}

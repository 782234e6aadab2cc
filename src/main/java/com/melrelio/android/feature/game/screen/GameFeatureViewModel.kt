/*
 * Holds the state for one event's game screen. On creation it loads the event detail for the
 * injected eventId and publishes the result, a model or an AppError, on eventFlow, and fetchEvent
 * repeats the load on demand. screenState starts with full-sensor orientation.
 */
package com.melrelio.android.feature.game.screen

import android.content.pm.ActivityInfo
import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.EventDetailInteractor
import com.melrelio.domain.model.eventDetail.EventDetailModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GameFeatureViewModel @AssistedInject constructor(
  @Assisted private val eventId: Long,
  private val eventDetailInteractor: EventDetailInteractor
) : MelreLioViewModel() {

  val screenState = ConflatedBroadcastChannel(ScreenProperties(requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR))

  /**
   * Replay of one with no extra buffer and DROP_OLDEST means emit never suspends and only the
   * latest result is kept, so a late collector still receives the most recent load.
   */
  private val _eventMutableFlow = MutableSharedFlow<Either<AppError, EventDetailModel>>(
    replay = 1,
    extraBufferCapacity = 0,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val eventFlow: SharedFlow<Either<AppError, EventDetailModel>> = _eventMutableFlow.asSharedFlow()

  init {
    viewModelScope.launch {
      _eventMutableFlow.emit(eventDetailInteractor.eventDetail(eventId))
    }
  }

  /**
   * Suspends while the interactor loads, then replaces the replayed result for all eventFlow
   * collectors.
   */
  suspend fun fetchEvent() {
    _eventMutableFlow.emit(eventDetailInteractor.eventDetail(eventId))
  }

  @AssistedFactory
  interface Factory {
    fun create(eventId: Long): GameFeatureViewModel
  }

}

/*
 * Holds the state of the live game screen for one event. Creating it builds stream, chat and
 * penalty state holders that all run in viewModelScope, using the inputs passed to Factory.create.
 * It logs that the live event was opened and starts loading four sounds in the background. The
 * holders are public so the screen can bind to them, and clearing the view model releases the
 * sounds manager.
 */
package com.melrelio.android.feature.game.screen.penalty

import androidx.lifecycle.viewModelScope

import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.Sound
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager
import com.melrelio.android.feature.game.screen.penalty.viewState.LiveGamePenaltyViewStateFactory
import com.melrelio.android.feature.game.screen.stream.StreamStateHolder
import com.melrelio.android.feature.game.screen.stream.player.StreamProvider
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.domain.analytics.Analytics

import kotlinx.coroutines.launch

class GameViewModel(
    private val eventInput: EventInput,
    private val streamInput: StreamInput,
    private val screenOrientation: ScreenOrientation,
    liveGamePenaltyViewStateFactory: LiveGamePenaltyViewStateFactory,
    streamStateHolderFactory: StreamStateHolder.Factory,
    chatStateHolderFactory: ChatStateHolder.Factory,
    penaltyStateHolderFactory: PenaltyStateHolder.Factory,
    private val gameSoundsManager: GameSoundsManager,
    analytics: Analytics
) : MelreLioViewModel() {
    /**
     * Property initializers run in declaration order before the init block, so all three holders
     * exist before analytics logging and sound loading start.
     */
    val streamStateHolder =
        streamStateHolderFactory.create(viewModelScope, streamInput, screenOrientation)
    /**
     * The same object as streamStateHolder, exposed only through the StreamProvider type for
     * callers that need the player source.
     */
    val streamProvider: StreamProvider = streamStateHolder
    /**
     * Chat is keyed by the event id alone, not by the whole event input.
     */
    val chatStateHolder = chatStateHolderFactory.create(viewModelScope, eventInput.eventId)
    val penaltyStateHolder = penaltyStateHolderFactory.create(
        scope = viewModelScope,
        eventInput = eventInput,
        penaltyViewStateFactory = liveGamePenaltyViewStateFactory
    )

    override fun onCleared() {
        // Sounds are released before the base cleanup; the sounds manager is not owned by
        // viewModelScope, so it is not freed by the scope's cancellation.
        gameSoundsManager.release()
        super.onCleared()
    }

    init {
        analytics.logOpenLiveEvent(eventInput.eventId)
        // Loading runs in a coroutine, so the view model is usable before the sounds are ready,
        // and the load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            gameSoundsManager.loadSounds(
                Sound.JoinGame,
                Sound.ChooseCoordinates,
                Sound.Eliminated,
                Sound.SkillGame
            )
        }
    }

    /**
     * Only the three per-screen inputs are passed at creation; every other constructor dependency
     * is supplied by whatever implements this factory.
     */
    interface Factory {
        fun create(
            eventInput: EventInput,
            streamInput: StreamInput,
            screenOrientation: ScreenOrientation
        ): GameViewModel
    }
}

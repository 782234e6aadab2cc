/*
 * Shared view model for the scouting flow. It holds the card currently playing and owns a
 * VideoStateHolder created on its own scope. It preloads four game sounds when constructed.
 * Actions only set or clear the card in the state flow. When cleared, it releases all video
 * resources and the sounds before calling super.
 */
package com.melrelio.android.feature.game.screen.scouting

import androidx.lifecycle.viewModelScope
import com.melrelio.android.feature.game.screen.Sound
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager
import com.melrelio.android.feature.game.screen.scouting.video.VideoAction
import com.melrelio.android.feature.game.screen.scouting.video.VideoStateHolder
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ScoutingStateHolder(
    videoStateHolderFactory: VideoStateHolder.Factory,
    private val gameSoundsManager: GameSoundsManager
) : MelreLioViewModel(), StateHolder<ScoutingAction> {

    private val _state = MutableStateFlow(ScoutingViewState())
    override val state: State<ScoutingViewState> = State(_state, viewModelScope)

    /**
     * Built on viewModelScope, so its coroutines stop when this view model is cleared.
     */
    val videoStateHolder: VideoStateHolder = videoStateHolderFactory.create(viewModelScope)

    init {
        // Loading runs in a coroutine, so construction does not wait for the sounds.
        viewModelScope.launch {
            gameSoundsManager.loadSounds(
                Sound.JoinGame,
                Sound.ChooseCoordinates,
                Sound.Eliminated,
                Sound.SkillGame
            )
        }
    }

    override fun onCleared() {
        videoStateHolder.onAction(VideoAction.ReleaseAll)
        gameSoundsManager.release()
        super.onCleared()
    }

    override fun onAction(action: ScoutingAction) {
        Logger.instance.v("Action $action", null)
        when (action) {
            // Card is the only field, so this returns the state to its default.
            ScoutingAction.FinishedPlayingCard -> {
                _state.value = _state.value.copy(
                    card = null
                )
            }

            is ScoutingAction.PlayingCard -> {
                _state.value = _state.value.copy(
                    card = action.card
                )
            }
        }
    }

}

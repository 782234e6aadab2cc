/*
 * Builds the starting penalty view state for a live game from an event input. The result combines
 * fixed live-game strategies with the injected stats strategy and sets an initial waiting status.
 */
package com.melrelio.android.feature.game.screen.penalty.viewState

import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.penalty.PenaltyStrategies
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.delegate.LiveGameButtonDelegateStrategy
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.LiveGameGameStatsStrategy
import com.melrelio.android.feature.game.screen.penalty.rounds.LiveGameUiVisibilityStrategy
import com.melrelio.android.feature.game.screen.penalty.sounds.LiveGameSoundsStrategy
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

class LiveGamePenaltyViewStateFactory(
    private val liveGameGameStatsStrategy: LiveGameGameStatsStrategy,
) : PenaltyViewStateFactory {
    /**
     * Each call builds a new state, but the strategies other than stats are referenced without
     * construction, so every state shares them.
     */
    override fun create(eventInput: EventInput): PenaltyViewState {
        // LiveGameUiVisibilityStrategy serves both goal and rounds visibility, so changing it
        // affects both. The game starts inactive until the first game begins.
        return PenaltyViewState(
            eventInput = eventInput,
            strategies = PenaltyStrategies(
                gameButtonDelegateStrategy = LiveGameButtonDelegateStrategy,
                goalViewVisibilityStrategy = LiveGameUiVisibilityStrategy,
                gameRoundsVisibilityStrategy = LiveGameUiVisibilityStrategy,
                gameSoundsStrategy = LiveGameSoundsStrategy,
                gameStatsStrategy = liveGameGameStatsStrategy
            ),
            currentGame = CurrentGameViewState.Inactive(GameStatus.WaitingForFirstGameToStart),
            playerStatus = PlayerStatus.WaitingForNextGameToStart
        )
    }
}

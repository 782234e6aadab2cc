/*
 * Builds the starting penalty view state for a scouting game. It combines the event input, the
 * scouting-specific strategies and a current game that is inactive and waiting for players. The
 * player starts active. PenaltyViewStateFactory lets the shared penalty state holder take this
 * scouting setup without knowing the concrete strategies.
 */
package com.melrelio.android.feature.game.screen.scouting.game

import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.penalty.PenaltyStrategies
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewStateFactory
import com.melrelio.android.feature.game.screen.scouting.game.gameButton.ScoutingGameButtonDelegateStrategy
import com.melrelio.android.feature.game.screen.scouting.game.headerStats.ScoutingGameStatsStrategy
import com.melrelio.android.feature.game.screen.scouting.game.rounds.ScoutingGameUiVisibilityStrategy
import com.melrelio.android.feature.game.screen.scouting.sounds.ScoutingGameSoundsStrategy
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

/**
 * Only the stats strategy is injected. The other strategies are referenced directly, and
 * ScoutingGameUiVisibilityStrategy fills both the goal-view and the rounds visibility roles.
 */
class ScoutingPenaltyViewStateFactory(
    private val scoutingGameGameStatsStrategy: ScoutingGameStatsStrategy
) : PenaltyViewStateFactory {
    /**
     * Each call returns a new PenaltyViewState. The status is WaitingForPlayersToJoin, not
     * DisplayingRoundNumber, so this initial value alone cannot trigger the view model's ShowLed.
     * The player starts Active with usedExtraLifeInRound set to null.
     */
    override fun create(eventInput: EventInput): PenaltyViewState =
        PenaltyViewState(
            eventInput = eventInput,
            strategies = PenaltyStrategies(
                gameButtonDelegateStrategy = ScoutingGameButtonDelegateStrategy,
                goalViewVisibilityStrategy = ScoutingGameUiVisibilityStrategy,
                gameRoundsVisibilityStrategy = ScoutingGameUiVisibilityStrategy,
                gameSoundsStrategy = ScoutingGameSoundsStrategy,
                gameStatsStrategy = scoutingGameGameStatsStrategy
            ),
            currentGame = CurrentGameViewState.Inactive(status = GameStatus.WaitingForPlayersToJoin),
            playerStatus = PlayerStatus.Active(
                usedExtraLifeInRound = null
            )
        )
}

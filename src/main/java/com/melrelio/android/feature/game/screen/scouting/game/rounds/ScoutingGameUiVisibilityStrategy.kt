/*
 * Decides when the scouting game shows its rounds and goal view, using the same rules as the live
 * game plus one more status. The penalty screen state supplies both the game-end state and the
 * current status.
 */
package com.melrelio.android.feature.game.screen.scouting.game.rounds

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewState
import com.melrelio.android.feature.game.screen.penalty.rounds.GameRoundsVisibilityStrategy
import com.melrelio.android.feature.game.screen.penalty.rounds.GoalViewVisibilityStrategy
import com.melrelio.android.feature.game.screen.penalty.rounds.LiveGameUiVisibilityStrategy
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.domain.model.game.GameStatus

object ScoutingGameUiVisibilityStrategy :
	GameRoundsVisibilityStrategy,
	GoalViewVisibilityStrategy {

	@JvmField
	val STATES_WHERE_ROUNDS_NOT_VISIBLE = LiveGameUiVisibilityStrategy.STATES_WHERE_ROUNDS_NOT_VISIBLE + GameStatus.WaitingForPlayersToJoin

	/**
	 * Both conditions must hold: with the game end Disabled but status WaitingForPlayersToJoin,
	 * the result is false.
	 */
	override fun isRoundsVisible(state: PenaltyViewState): Boolean =
		state.gameEndState is GameEndViewState.Disabled &&
			STATES_WHERE_ROUNDS_NOT_VISIBLE.contains(state.currentGame.status).not()

	/**
	 * Checks no status, so the goal view can show while players are still joining even though
	 * rounds are hidden.
	 */
	override fun isGoalViewVisible(state: PenaltyViewState): Boolean =
		state.gameEndState is GameEndViewState.Disabled
}

/*
 * Sets the scouting game's game-button rules for the shared button strategy. Spectators never get
 * a button, and the waiting-for-players window ends early by the join offset.
 */
package com.melrelio.android.feature.game.screen.scouting.game.gameButton

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.delegate.GameButtonDelegateStrategy
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.domain.model.UPCOMING_GAME_JOIN_OFFSET
import com.melrelio.domain.model.game.score.PlayerStatus

import java.time.LocalDateTime

object ScoutingGameButtonDelegateStrategy : GameButtonDelegateStrategy {

	/**
	 * Both parameters are ignored, so every spectator gets Hidden whatever their status or the
	 * game's state.
	 */
	override fun stateSpectator(
		playerStatus            : PlayerStatus,
		currentGame             : CurrentGameViewState.Active,
	): GameButtonViewState = GameButtonViewState.Hidden

	/**
	 * Always returns a time, never null, even though the return type allows null.
	 */
	override fun waitingForPlayersEndsAt(time: LocalDateTime): LocalDateTime? {
		// Waiting ends one join offset before the given time, so joining closes early.
		return time.minus(UPCOMING_GAME_JOIN_OFFSET)
	}
}

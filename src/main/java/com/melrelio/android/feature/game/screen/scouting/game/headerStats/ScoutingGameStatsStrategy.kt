/*
 * Sets the scouting game's header rules: the player list shows in every status except
 * WaitingForPlayersToJoin, and viewers never show.
 */
package com.melrelio.android.feature.game.screen.scouting.game.headerStats

import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsStrategy
import com.melrelio.domain.model.game.GameStatus

class ScoutingGameStatsStrategy : GameStatsStrategy {

	override fun isPlayersVisible(status: GameStatus): Boolean {
		// Players stay hidden while players are still joining.
		return status != GameStatus.WaitingForPlayersToJoin
	}

	/**
	 * Constant false, so no viewer count appears at any game status.
	 */
	override fun isViewersVisible(): Boolean = false
}

/*
 * Actions the scouting intro screen can send: join a game by its id, or clear the error shown.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.screen.common.Action

sealed class ScoutingIntroAction : Action {
	data class JoinGame(val gameId: Long) : ScoutingIntroAction()
	object ConsumeError : ScoutingIntroAction()
}

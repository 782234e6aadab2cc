/*
 * Holds the game fields an event view shows: an optional id, the status, the game number and the
 * round number.
 */
package com.melrelio.android.screen.common.view.event

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus

data class EventGameViewState(
    val gameId: Long?,
    val gameStatus: GameStatus,
    val gameNumber: Int,
    val roundNumber: GameRound.RoundNumber,
)

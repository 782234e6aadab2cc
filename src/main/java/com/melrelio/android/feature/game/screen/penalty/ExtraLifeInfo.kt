/*
 * Holds the four inputs to the extra-life check; ExtraLifeViewStateMapCollector leaves roundNumber
 * null whenever the current game is not CurrentGameViewState.Active.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

internal data class ExtraLifeInfo(
    val gameStatus: GameStatus,
    val roundNumber: GameRound.RoundNumber?,
    val playerStatus: PlayerStatus,
    val userExtraLives: Int,
)

/*
 * Per-round display state for the rounds list, plus the equality checks its differ uses.
 */
package com.melrelio.android.screen.game.penalty.rounds

import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.adapter.TheSame
import com.melrelio.domain.model.GameRound

data class GameRoundViewState(
  val gameRound: GameRound,
  val isLastRound: Boolean,
  val isCurrentRound: Boolean,
  val isCompletedRound: Boolean
) : State,
  TheSame<Any> {
  /**
   * Reward type is part of identity, so a round switching between points and live coins counts as
   * a different item.
   */
  override fun isItemTheSame(other: Any): Boolean =
    other is GameRoundViewState && gameRound.roundNumber == other.gameRound.roundNumber &&
      gameRound.rewardType == other.gameRound.rewardType

  /**
   * Compares only the three flags and reward value; changes to other GameRound fields go unnoticed
   * here.
   */
  override fun isContentTheSame(other: Any): Boolean {
    return other is GameRoundViewState && isLastRound == other.isLastRound &&
      isCurrentRound == other.isCurrentRound && isCompletedRound == other.isCompletedRound &&
      gameRound.rewardValue == other.gameRound.rewardValue
  }

  override fun getChangePayload(other: Any): Any? = null
}

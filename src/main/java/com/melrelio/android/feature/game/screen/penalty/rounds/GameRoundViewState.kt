/*
 * Wraps a GameRound with its display flags and tells the adapter's differ which rows are the same
 * round and which need redrawing.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import com.melrelio.android.screen.common.adapter.TheSame
import com.melrelio.domain.model.game.GameRound

data class GameRoundViewState(
    val gameRound: GameRound,
    val isLastRound: Boolean,
    val isCurrentRound: Boolean,
    val isCompletedRound: Boolean
) : TheSame {
    override fun isContentTheSame(other: Any): Boolean =
        other is GameRoundViewState &&
                isLastRound == other.isLastRound &&
                isCurrentRound == other.isCurrentRound &&
                isCompletedRound == other.isCompletedRound &&
                gameRound.rewardValue == other.gameRound.rewardValue

    /**
     * Identity is round number plus reward type; a change in a flag or rewardValue on the same
     * identity rebinds that row instead of replacing it.
     */
    override fun isItemTheSame(other: Any): Boolean =
        other is GameRoundViewState &&
                gameRound.roundNumber == other.gameRound.roundNumber &&
                gameRound.rewardType == other.gameRound.rewardType
}

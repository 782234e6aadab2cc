package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.delegate.GameButtonDelegateStrategy
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsStrategy
import com.melrelio.android.feature.game.screen.penalty.rounds.GameRoundsVisibilityStrategy
import com.melrelio.android.feature.game.screen.penalty.rounds.GoalViewVisibilityStrategy
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsStrategy

class PenaltyStrategies(
    val gameButtonDelegateStrategy: GameButtonDelegateStrategy,
    val gameRoundsVisibilityStrategy: GameRoundsVisibilityStrategy,
    val goalViewVisibilityStrategy: GoalViewVisibilityStrategy,
    val gameSoundsStrategy: GameSoundsStrategy,
    val gameStatsStrategy: GameStatsStrategy
) {
    /**
     * Any two instances compare equal whatever their strategies, so a comparison between states
     * never sees a change here.
     */
    override fun equals(other: Any?) = other is PenaltyStrategies

    /**
     * Combines the five strategy hashes with the usual 31 multiplier, in field order.
     */
    override fun hashCode(): Int {
        var result = gameButtonDelegateStrategy.hashCode()
        result = 31 * result + gameRoundsVisibilityStrategy.hashCode()
        result = 31 * result + goalViewVisibilityStrategy.hashCode()
        result = 31 * result + gameSoundsStrategy.hashCode()
        result = 31 * result + gameStatsStrategy.hashCode()
        return result
    }
}

/*
 * Bundles five strategies into one holder: button delegate, rounds visibility, goal view
 * visibility, sounds and stats. Equality and hashing ignore those strategies, so any two holders
 * compare equal and hash alike.
 */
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
     * Any PenaltyStrategies counts as equal to any other, whatever strategies it holds; null and
     * other types are not equal.
     */
    override fun equals(other: Any?) = other is PenaltyStrategies

    /**
     * The same for every instance, matching equals, which ignores the strategies.
     */
    override fun hashCode(): Int {
        return PenaltyStrategies::class.hashCode()
    }
}

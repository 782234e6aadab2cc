/*
 * Two game models match when their id and round number agree; two nulls also match.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameModel

object SameRoundComparator: (GameModel?, GameModel?) -> Boolean {
    override fun invoke(old: GameModel?, new: GameModel?) = old?.id == new?.id && old?.roundNumber == new?.roundNumber
}

/*
 * Treats a target as out of play when the player status read from the score is Eliminated, or when
 * there is no user target.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.playerStatus
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus

class TargetEliminationPredicate() {
    suspend operator fun invoke(
        userTarget: UserTargetModel?,
        score: GameScoreModel
    ) = score.playerStatus is PlayerStatus.Eliminated ||
            userTarget == null
}

package com.melrelio.android.feature.game.screen.penalty

import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus

class TargetEliminationPredicate() {
    /**
     * This is true when the score marks the player eliminated or there is no user target. The
     * status lookup always runs.
     */
    suspend operator fun invoke(
        userTarget: UserTargetModel?,
        score: GameScoreModel
    ) = AnimatorSetCompat.getPlayerStatus(score) is PlayerStatus.Eliminated ||
            userTarget == null
}

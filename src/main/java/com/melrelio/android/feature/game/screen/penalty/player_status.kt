package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus

/**
 * No score yet means waiting for the next game; a score with an elimination round means
 * eliminated, any other an active player.
 */
val GameScoreModel?.playerStatus: PlayerStatus
    get() = when {
        this == null -> PlayerStatus.WaitingForNextGameToStart
        eliminatedInRound != null -> PlayerStatus.Eliminated(
            eliminatedInRound,
            eliminationReason ?: EliminationReason.UNKNOWN,
            usedExtraLifeInRound
        )
        else -> PlayerStatus.Active(usedExtraLifeInRound)
    }

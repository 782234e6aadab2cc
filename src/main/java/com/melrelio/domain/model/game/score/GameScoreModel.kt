/*
 * Holds a game's goals, points, elimination data and active abilities, and maps the elimination
 * fields to a PlayerStatus.
 */
package com.melrelio.domain.model.game.score

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.abilities.GameAbilityType

/**
 * A reason set without eliminatedInRound still yields Active and the reason is dropped;
 * usedExtraLifeInRound passes through either way.
 */
data class GameScoreModel(
    val gameId: Long,
    val goals: Int,
    val points: Int,
    val eliminatedInRound: GameRound.RoundNumber?,
    val eliminationReason: EliminationReason?,
    val usedExtraLifeInRound: GameRound.RoundNumber?,
    val gameEndWasShown: Boolean,
    val activeAbilities: Set<GameAbilityType>,
)

/**
 * Eliminated once an elimination round is recorded, with UNKNOWN when no reason is; active
 * otherwise.
 */
val GameScoreModel.playerStatus: PlayerStatus
    get() = eliminatedInRound?.let { round ->
        PlayerStatus.Eliminated(round, eliminationReason ?: EliminationReason.UNKNOWN, usedExtraLifeInRound)
    } ?: PlayerStatus.Active(usedExtraLifeInRound)

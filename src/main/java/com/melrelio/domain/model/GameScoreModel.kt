/*
 * Holds one game's score; as a data class, equality covers all five fields.
 */
package com.melrelio.domain.model

data class GameScoreModel(
    val gameId: Long,
    val goals: Int,
    val points: Int,
    val eliminatedInRound: GameRound.RoundNumber?,
    val usedExtraLifeInRound: GameRound.RoundNumber?,
)

/*
 * Holds one game's score row as an immutable value and names the converters that turn its round
 * numbers, elimination reason and ability set into stored Long and String columns.
 * GameScoreQueries reads this type and inserts it.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.EliminationReason
import com.squareup.sqldelight.ColumnAdapter

data class GameScoreEntity(
    val gameId: Long,
    val goals: Int,
    val points: Int,
    val eliminatedInRound: GameRound.RoundNumber?,
    val usedExtraLifeInRound: GameRound.RoundNumber?,
    val gameEndWasShown: Boolean,
    val eliminationReason: EliminationReason?,
    val activeAbilities: Set<GameAbilityType>
) {
    /**
     * trimMargin drops everything up to each leading bar, along with the blank first and last
     * lines, so a gameId of 7 prints as the line "  gameId: 7".
     */
    override fun toString(): String = """
    |GameScoreEntity [
    |  gameId: $gameId
    |  goals: $goals
    |  points: $points
    |  eliminatedInRound: $eliminatedInRound
    |  usedExtraLifeInRound: $usedExtraLifeInRound
    |  gameEndWasShown: $gameEndWasShown
    |  eliminationReason: $eliminationReason
    |  activeAbilities: $activeAbilities
    |]
    """.trimMargin()

    /**
     * Each non-primitive property gets its own ColumnAdapter, and the two round adapters are
     * separate parameters even though they share a type.
     */
    class Adapter(
        val eliminatedInRoundAdapter: ColumnAdapter<GameRound.RoundNumber, Long>,
        val usedExtraLifeInRoundAdapter: ColumnAdapter<GameRound.RoundNumber, Long>,
        val eliminationReasonAdapter: ColumnAdapter<EliminationReason, String>,
        val activeAbilitiesAdapter: ColumnAdapter<Set<GameAbilityType>, String>
    )
}

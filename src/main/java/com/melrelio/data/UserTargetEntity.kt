/*
 * Models one stored target row per game round: a position given by x and y plus a horizontal
 * radius, with Adapter carrying the column adapters that turn the round number into a Long column
 * and each normalized value into a Double column.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.values.NormalizedValue
import com.squareup.sqldelight.ColumnAdapter

data class UserTargetEntity(
    val gameId: Long,
    val roundNumber: GameRound.RoundNumber,
    val x: NormalizedValue,
    val y: NormalizedValue,
    val skillGameRadiusX: NormalizedValue,
) {
    override fun toString(): String = """
    |UserTargetEntity [
    |  gameId: $gameId
    |  roundNumber: $roundNumber
    |  x: $x
    |  y: $y
    |  skillGameRadiusX: $skillGameRadiusX
    |]
    """.trimMargin()

    class Adapter(
        val roundNumberAdapter: ColumnAdapter<GameRound.RoundNumber, Long>,
        val xAdapter: ColumnAdapter<NormalizedValue, Double>,
        val yAdapter: ColumnAdapter<NormalizedValue, Double>,
        val skillGameRadiusXAdapter: ColumnAdapter<NormalizedValue, Double>,
    )
}

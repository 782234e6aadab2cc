/*
 * Holds one stored final target of a game round: its normalized x/y position, points, and goal and
 * elimination flags, with a margin-trimmed multi-line toString.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.values.NormalizedValue
import com.squareup.sqldelight.ColumnAdapter

data class FinalTargetEntity(
	val gameId: Long,
	val roundNumber: GameRound.RoundNumber,
	val x: NormalizedValue,
	val y: NormalizedValue,
	val outOfGoal: Boolean,
	val points: Int,
	val eliminated: Boolean,
) {
	override fun toString(): String = """
  |FinalTargetEntity [
  |  gameId: $gameId
  |  roundNumber: $roundNumber
  |  x: $x
  |  y: $y
  |  outOfGoal: $outOfGoal
  |  points: $points
  |  eliminated: $eliminated
  |]
  """.trimMargin()
	/**
	 * Groups the SQLDelight column adapters that map the round number to a Long column and each
	 * coordinate to a Double column.
	 */
	class Adapter(
		val roundNumberAdapter: ColumnAdapter<GameRound.RoundNumber, Long>,
		val xAdapter: ColumnAdapter<NormalizedValue, Double>,
		val yAdapter: ColumnAdapter<NormalizedValue, Double>,
	)
}

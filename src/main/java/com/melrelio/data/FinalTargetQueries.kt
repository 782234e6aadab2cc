/*
 * Declares SQLDelight final-target queries per game (latest, by round, and insert), and Transacter
 * lets callers group them into transactions.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FinalTargetQueries : Transacter {
	fun latest(gameId: Long): Query<FinalTargetEntity>

	fun fromRound(gameId: Long, roundNumber: GameRound.RoundNumber): Query<FinalTargetEntity>
	fun insert(entity: FinalTargetEntity)
}

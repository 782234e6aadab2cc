/*
 * Declares the query set for stored targets (the newest target of a game, the target of one round,
 * and insertion), all runnable inside transactions.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface UserTargetQueries : Transacter {
  fun latest(gameId: Long): Query<UserTargetEntity>

  fun fromRound(gameId: Long, roundNumber: GameRound.RoundNumber): Query<UserTargetEntity>

  fun insert(UserTargetEntity: UserTargetEntity)
}

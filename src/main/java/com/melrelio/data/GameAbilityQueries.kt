/*
 * Declares reading every ability of a game and inserting one, with transactions from Transacter.
 */
package com.melrelio.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface GameAbilityQueries : Transacter {
  public fun getByGameId(gameId: Long): Query<GameAbilityEntity>

  public fun insert(entity: GameAbilityEntity)
}

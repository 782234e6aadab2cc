/*
 * Declares the game table operations: Query reads of all game identifiers or of one game by id, an
 * insert of a whole entity, and a delete by a collection of ids.
 */
package com.melrelio.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface GameQueries : Transacter {
  public fun getAllGamesIdentifiers(): Query<GetAllGamesIdentifiers>

  public fun getByGameId(gameId: Long): Query<GameEntity>

  public fun insert(GameEntity: GameEntity)

  public fun delete(gameId: Collection<Long>)
}

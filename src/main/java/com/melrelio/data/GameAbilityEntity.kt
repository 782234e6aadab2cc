/*
 * Row model for a game ability, with a multi-line toString and an Adapter holding the
 * ColumnAdapter that stores GameAbilityType as a String.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.squareup.sqldelight.ColumnAdapter

data class GameAbilityEntity(
  val id: Long,
  val gameId: Long,
  val type: GameAbilityType,
  val price: Int,
) {
  override fun toString(): String = """
  |GameAbilityEntity [
  |  id: $id
  |  gameId: $gameId
  |  type: $type
  |  price: $price
  |]
  """.trimMargin()

  public class Adapter(
    public val typeAdapter: ColumnAdapter<GameAbilityType, String>,
  )
}

/*
 * Converts a scouting room model into its item view state, taking the image from the cover media's
 * public URL and the entry fee from the join-game product's price.
 */
package com.melrelio.android.screen.home.events.scouting

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.ScoutingRoomItemModel

class ScoutingRoomItemViewStateMapper : Mapper<ScoutingRoomItemModel, ScoutingRoomItemViewState> {
  override fun map(from: ScoutingRoomItemModel): ScoutingRoomItemViewState {
    return ScoutingRoomItemViewState(
      id = from.id,
      name = from.name,
      imageUrl = from.coverMedia.publicUrl,
      createdAt = from.createdAt,
      gameEntryFee = from.joinGameProduct.price
    )
  }
}

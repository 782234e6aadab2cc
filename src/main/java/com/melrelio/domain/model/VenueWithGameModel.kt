/*
 * Snapshot linking a venue code to its subscriber count and current game, either possibly absent.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.game.GameModel

data class VenueWithGameModel(
    val venueCode: String,
    val activeSubscriberCount: Int?,
    val currentGame: GameModel?
)

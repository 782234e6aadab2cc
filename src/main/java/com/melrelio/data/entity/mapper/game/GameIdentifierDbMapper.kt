/*
 * Copies the game, event and venue identifiers of a database query row into a GameIdentifiers
 * model, unchanged.
 */
package com.melrelio.data.entity.mapper.game

import com.melrelio.data.GetAllGamesIdentifiers
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.GameIdentifiers

class GameIdentifierDbMapper : Mapper<GetAllGamesIdentifiers, GameIdentifiers> {
    override fun map(from: GetAllGamesIdentifiers) = GameIdentifiers(
        id = from.gameId,
        eventId = from.eventId,
        venueCode = from.venueCode,
    )
}

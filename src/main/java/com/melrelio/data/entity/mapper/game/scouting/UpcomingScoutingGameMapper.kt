/*
 * Converts an upcoming scouting game entity into its domain model. Every identifying field and the
 * start time are required, and only the wait for players to join has a default.
 */
package com.melrelio.data.entity.mapper.game.scouting

import com.melrelio.data.entity.mapper.toLocalDateTime
import com.melrelio.data.entity.firestore.scouting.UpcomingScoutingGameEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.UpcomingScoutingGameModel
import java.time.Duration

class UpcomingScoutingGameMapper : Mapper<UpcomingScoutingGameEntity, UpcomingScoutingGameModel> {
    
    /**
     * requireNotNull throws IllegalArgumentException with the given message when a field is null.
     * The ids are then converted with toLong. A null wait duration becomes
     * DEFAULT_JOIN_DURATION_MS, so the Duration is 60000 ms, one minute.
     */
    override fun map(from: UpcomingScoutingGameEntity): UpcomingScoutingGameModel =
        UpcomingScoutingGameModel(
            cardId = requireNotNull(from.cardId) { "cardId must be defined" }
                .toLong(),
            eventId = requireNotNull(from.eventId) { "eventId must be defined" }
                .toLong(),
            gameId = requireNotNull(from.gameId) { "gameId must be defined" }
                .toLong(),
            gameStartsAt = requireNotNull(from.gameStartsAt) { "gameStartsAt must be defined" }
                .toLocalDateTime(),
            venueCode = requireNotNull(from.venueCode) { "venueCode must be defined" },
            waitingForPlayersToJoinDuration =  Duration
                .ofMillis(
                    from.waitingForPlayersToJoinDuration ?: DEFAULT_JOIN_DURATION_MS
                )
        )
    
}

/*
 * Pairs a game id with its event id and venue code, and toString prints one field per line.
 */
package com.melrelio.data

data class GetAllGamesIdentifiers(
    val gameId: Long,
    val eventId: Long,
    val venueCode: String
) {
    override fun toString(): String = """
    |GetAllGamesIdentifiers [
    |  gameId: $gameId
    |  eventId: $eventId
    |  venueCode: $venueCode
    |]
    """.trimMargin()
}

/*
 * Bundles a game id with its event id and venue code.
 */
package com.melrelio.domain.model.game

data class GameIdentifiers(val id: Long, val eventId: Long, val venueCode: String)

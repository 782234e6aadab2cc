/*
 * Describes a scheduled scouting game and derives two times from its start: when it hides and when
 * joining opens.
 */
package com.melrelio.domain.model

import java.time.Duration
import java.time.LocalDateTime

data class UpcomingScoutingGameModel(
    val cardId: Long,
    val eventId: Long,
    val gameId: Long,
    val gameStartsAt: LocalDateTime,
    val venueCode: String,
    val waitingForPlayersToJoinDuration: Duration,
) {

    val gameHidesAt: LocalDateTime = gameStartsAt.minus(UPCOMING_GAME_JOIN_OFFSET)
    val gameReadyToJoinAt: LocalDateTime = gameStartsAt.minus(UPCOMING_GAME_JOIN_LIMIT)
}

val UPCOMING_GAME_JOIN_OFFSET = Duration.ofSeconds(3)
/**
 * Sums to 18 seconds, so joining opens 18 seconds before the start, which is 15 seconds before the
 * game hides.
 */
val UPCOMING_GAME_JOIN_LIMIT = Duration.ofSeconds(15).plus(UPCOMING_GAME_JOIN_OFFSET)

/*
 * Default one-minute join wait in milliseconds, used when the entity gives none.
 */
package com.melrelio.data.entity.mapper.game.scouting

internal const val DEFAULT_JOIN_DURATION_MS: Long = 60_000

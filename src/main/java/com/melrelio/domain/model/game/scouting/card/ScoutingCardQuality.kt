/*
 * Lists card quality tiers; declaration order fixes each constant's ordinal and compareTo result.
 */
package com.melrelio.domain.model.game.scouting.card

enum class ScoutingCardQuality {
    COMMON,
    BRONZE,
    SILVER,
    GOLD,
    DIAMOND,
    SPECIAL,
}

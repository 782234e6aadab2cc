/*
 * Holds a scouting card's progress counters and claim flag; the JSON key "claimed" fills
 * claimedOrBought.
 */
package com.melrelio.data.entity.game.scouting.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoutingProgressEntity(
    val goals: Int,
    val points: Int,
    val claimPrice: Int,
    val gamesPlayed: Int,
    @param:Json(name = "claimed")
    val claimedOrBought: Boolean
)

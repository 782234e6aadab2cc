/*
 * Pairs a list of scouting rooms with an integer total.
 */
package com.melrelio.data.entity.game.scouting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoutingRoomListEntity(
    val total : Int,
    val results : List<ScoutingRoomItemEntity>
)

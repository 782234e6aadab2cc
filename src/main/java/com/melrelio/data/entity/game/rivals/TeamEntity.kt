package com.melrelio.data.entity.game.rivals

import com.squareup.moshi.JsonClass

/**
 * A team of an event that players can join.
 */
@JsonClass(generateAdapter = true)
data class TeamEntity(
    val id: Long,
    val name: String,
    val teamLeader: TeamLeaderEntity,
)

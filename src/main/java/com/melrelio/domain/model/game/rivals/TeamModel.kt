/*
 * Pairs a team's id and name with its leader's details.
 */
package com.melrelio.domain.model.game.rivals

data class TeamModel(
    val id: Long,
    val name: String,
    val teamLeader: TeamLeaderModel
)

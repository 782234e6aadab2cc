/*
 * Holds one team leader's id, names, optional country and avatar URL.
 */
package com.melrelio.domain.model.game.rivals

data class TeamLeaderModel(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val countryName: String?,
    val avatarUrl: String
)

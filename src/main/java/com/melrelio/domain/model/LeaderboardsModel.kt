/*
 * Groups points and goals as Long counts with an Int rank.
 */
package com.melrelio.domain.model

data class LeaderboardsModel(
    val points: Long,
    val goals: Long,
    val rank: Int,
)

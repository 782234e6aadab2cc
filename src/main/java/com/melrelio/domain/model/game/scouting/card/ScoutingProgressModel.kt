/*
 * Tracks a card's scouting tally; ScoutingCardModel checks its goals and points against claim
 * requirements.
 */
package com.melrelio.domain.model.game.scouting.card

data class ScoutingProgressModel(
    val goals: Int,
    val points: Int,
    val claimPrice: Int,
    val gamesPlayed: Int,
    val claimedOrBought: Boolean,
)

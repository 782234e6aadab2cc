/*
 * Holds a card's goal and point claim thresholds plus its base price.
 */
package com.melrelio.domain.model.goalkeeper

data class CardClaimRequirements(
    val claimGoals: Int,
    val claimPoints: Int,
    val claimBasePrice: Int
)

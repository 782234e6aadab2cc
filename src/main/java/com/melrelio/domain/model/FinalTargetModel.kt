/*
 * Holds a round's final target with its normalized coordinates, points and elimination flag.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.values.NormalizedCoordinates

data class FinalTargetModel(
    val gameId: Long,
    val roundNumber: GameRound.RoundNumber,
    val coordinates: NormalizedCoordinates,
    val points: Int,
    val eliminated: Boolean,
    val outOfGoal: Boolean
) {
    /**
     * Declared in the body, so it always equals the negation of outOfGoal and is left out of
     * equals, hashCode, toString and copy.
     */
    val insideOfGoal = !outOfGoal

}

/*
 * Immutable view state for a final target, made of normalized coordinates plus out-of-goal and
 * eliminated flags. Equality, hashing and string form are written by hand over all three fields.
 */
package com.melrelio.android.feature.game.screen.penalty.state

import com.melrelio.domain.values.NormalizedCoordinates

class FinalTargetViewState(
    val coordinatesViewState: NormalizedCoordinates,
    val outOfGoal: Boolean,
    val eliminated: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinalTargetViewState) return false

        if (coordinatesViewState != other.coordinatesViewState) return false
        if (outOfGoal != other.outOfGoal) return false
        if (eliminated != other.eliminated) return false

        return true
    }

    /**
     * Each boolean becomes 1 or 0 and is folded in with a multiplier of 31, so states that are
     * equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = coordinatesViewState.hashCode()
        result = 31 * result + (if (outOfGoal) 1 else 0)
        result = 31 * result + (if (eliminated) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FinalTargetViewState(" +
                "coordinatesViewState=$coordinatesViewState, " +
                "outOfGoal=$outOfGoal, " +
                "eliminated=$eliminated)"
    }
}

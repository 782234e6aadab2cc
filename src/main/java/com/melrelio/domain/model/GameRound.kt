/*
 * Describes one round of a game by its number, reward type and reward value. RoundNumber fixes
 * rounds one to ten, with TEN marked as the last round. Value-based equals and hashCode let
 * GameModel compare its round lists.
 */
package com.melrelio.domain.model

class GameRound(
    val roundNumber: RoundNumber,
    val rewardType: RewardType,
    val rewardValue: Int,
) {
    /**
     * Plain Int copy of the round's value, for example 3 for THREE.
     */
    val number = roundNumber.value

    enum class RoundNumber(val value: Int, val isLastRound: Boolean = false) {
        ONE(value = 1),
        TWO(value = 2),
        THREE(value = 3),
        FOUR(value = 4),
        FIVE(value = 5),
        SIX(value = 6),
        SEVEN(value = 7),
        EIGHT(value = 8),
        NINE(value = 9),
        TEN(value = 10, isLastRound = true);

        val isNotLastRound = !isLastRound

        /**
         * Renders only the digit, so "3" rather than "THREE" appears inside the model strings.
         */
        override fun toString(): String = value.toString()

        companion object {
            // Clamps the input to 1..10 before the lookup, so 0 or -5 give ONE and 15 gives TEN.
            // first therefore always finds a match.
            fun get(value: Int): RoundNumber {
                return values().first { it.value == value.coerceIn(1, 10) }
            }
        }
    }

    enum class RewardType {
        POINTS, LIVECOINS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameRound) return false

        return roundNumber == other.roundNumber &&
                rewardType == other.rewardType &&
                rewardValue == other.rewardValue
    }

    override fun hashCode(): Int {
        var result = roundNumber.hashCode()
        result = 31 * result + rewardType.hashCode()
        result = 31 * result + rewardValue
        return result
    }

    override fun toString(): String {
        return "GameRound(roundNumber=$roundNumber, rewardType=$rewardType, rewardValue=$rewardValue)"
    }
}

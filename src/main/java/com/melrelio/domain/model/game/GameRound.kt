/*
 * Models one of ten game rounds and its reward, with round numbers limited to ONE through TEN.
 */
package com.melrelio.domain.model.game

data class GameRound(
    val roundNumber: RoundNumber,
    val rewardType: RewardType,
    val rewardValue: Int,
) {
    val number get() = roundNumber.value
    enum class RewardType { POINTS, LIVECOINS }
    enum class RoundNumber(val value: Int) {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9), TEN(10);

        fun isLast() = this == TEN
        fun isNotLast() = !isLast()

        override fun toString() = value.toString()

        companion object {
            // Throws NoSuchElementException for any value outside 1 to 10.
            fun get(value: Int) = values().first { it.value == value }
        }
    }
}

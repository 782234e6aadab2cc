/*
 * Builds the ten rounds of a game, takes each round's reward from the given values or from the
 * defaults, and picks the reward type from the amount.
 */
package com.melrelio.domain.model

val DEFAULT_REWARD_VALUES = arrayOf(
    0, // 1
    0, // 2
    0, // 3
    0, // 4
    0, // 5
    1, // 6
    2, // 7
    5, // 8
    10, // 9
    50, // 10
)

fun generateRounds(rewardValues: List<Int?>?): List<GameRound> {
    return (1..10).map {
        val rewardAmount = if (rewardValues != null) {
            // A null entry, or a list shorter than the round number, falls back to the default, so
            // listOf(null, 3) gives round 1 a value of 0, round 2 a value of 3 and round 8 a value
            // of 5.
            rewardValues.getOrNull(it - 1) ?: DEFAULT_REWARD_VALUES[it - 1]
        } else {
            DEFAULT_REWARD_VALUES[it - 1]
        }

        GameRound(
            roundNumber = GameRound.RoundNumber.get(it),
            rewardType = if (rewardAmount == 0) GameRound.RewardType.POINTS else GameRound.RewardType.LIVECOINS,
            rewardValue = rewardAmount,
        )
    }
}

/*
 * Builds the ten rounds, taking each reward from the given list by index, or from the defaults
 * when absent.
 */
@file:JvmName("GameRoundKt")

package com.melrelio.domain.model.game

fun generateRounds(
    rewards: List<Int>?,
): List<GameRound> {
    return (1..10).map { round ->
        val rewardValue =
            rewards?.getOrNull(round - 1) ?: DEFAULT_REWARD_VALUES[round - 1]
        val roundNumber = GameRound.RoundNumber.values().first { round.coerceIn(1, 10) == it.value }
        // A zero reward becomes POINTS and any other becomes LIVECOINS, so the defaults pay POINTS
        // in rounds one to five.
        GameRound(
            roundNumber = roundNumber,
            rewardValue = rewardValue,
            rewardType = if (rewardValue == 0) GameRound.RewardType.POINTS else GameRound.RewardType.LIVECOINS
        )
    }
}
val DEFAULT_REWARD_VALUES = arrayOf(0, 0, 0, 0, 0, 1, 2, 5, 10, 50)

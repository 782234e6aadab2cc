/*
 * Pairs a reward amount with an inclusive from..to range. From 1 to 3 covers 1, 2 and 3, while a
 * from above to gives an empty range.
 */
package com.melrelio.domain.model

data class LeaderboardRewardModel(

    val amount:Int,

    val from: Int,
    val to: Int,
) {
    val range = (from..to)
}

/*
 * Ties each of ten game rounds to a raw resource holding its points map, and lets callers look one
 * up with bracket syntax, as in GameMatrix[round]. The lookup goes by the ordinal of
 * GameRound.RoundNumber, so reordering that enum's constants changes which resource each round
 * gets.
 */
package com.melrelio.data.entity

import androidx.annotation.RawRes
import com.melrelio.android.R
import com.melrelio.domain.model.game.GameRound

enum class GameMatrix(@RawRes val res: Int) {
    ROUND_1(R.raw.game_points_map_round1),
    ROUND_2(R.raw.game_points_map_round2),
    ROUND_3(R.raw.game_points_map_round3),
    ROUND_4(R.raw.game_points_map_round4),
    ROUND_5(R.raw.game_points_map_round5),
    ROUND_6(R.raw.game_points_map_round6),
    ROUND_7(R.raw.game_points_map_round7),
    ROUND_8(R.raw.game_points_map_round8),
    ROUND_9(R.raw.game_points_map_round9),
    ROUND_10(R.raw.game_points_map_round10);

    companion object {
        // Rounds map to matrices in declaration order.
        operator fun get(roundNumber: GameRound.RoundNumber): GameMatrix {
            // Ordinal 4 yields ROUND_5; any ordinal past 9 throws NoWhenBranchMatchedException
            // rather than returning a fallback matrix.
            return when (roundNumber.ordinal) {
                0 -> ROUND_1
                1 -> ROUND_2
                2 -> ROUND_3
                3 -> ROUND_4
                4 -> ROUND_5
                5 -> ROUND_6
                6 -> ROUND_7
                7 -> ROUND_8
                8 -> ROUND_9
                9 -> ROUND_10
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

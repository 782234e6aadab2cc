/*
 * Names three leaderboard time frames, each paired with a string key.
 */
package com.melrelio.domain.model

enum class LeaderboardTimeFrameModel(val key: String) {
    CURRENT_WEEK("currentWeek"),
    CURRENT_MONTH("currentMonth"),
    ALL_TIME("allTime"),
}

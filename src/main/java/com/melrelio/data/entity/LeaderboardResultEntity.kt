/*
 * Bundles the all-time, current-month and current-week leaderboards, which
 * LeaderboardResultEntityJsonAdapter converts to and from JSON.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardResultEntity(
  val allTime: LeaderboardAllTimeEntity,
  val currentMonth: LeaderboardCurrentMonthEntity,
  val currentWeek: LeaderboardCurrentWeekEntity
)

/*
 * Data holder of points, goals and rank, with a Moshi-generated JSON adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardsEntity(
  val points: Long,
  val goals: Long,
  val rank: Int
)

/*
 * Pairs a total count with a list of GoalkeeperEntity results read from JSON.
 */
package com.melrelio.data.entity.goalkeepers

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GoalKeeperCardsResponseEntity (
	val total: Int,
	val results: List<GoalkeeperEntity>
)

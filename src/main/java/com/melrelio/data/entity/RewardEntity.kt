/*
 * Describes one reward; Moshi generates the adapter that converts it to JSON.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardEntity(
    val season: String,
    val amount: Int,
    val type: String,
    val fromPosition: Int,
    val toPosition: Int
)

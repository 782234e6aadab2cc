/*
 * Describes one target's outcome: its coordinates, elimination and goal flags, and its points
 * reward.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetResponseEntity(
    val target: CoordinatesEntity,
    val eliminated: Boolean,
    val isOutsideOfGoal: Boolean,
    val pointsReward: Int,
)

package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * A point on the goal as the API takes it, x and y normalized.
 */
@JsonClass(generateAdapter = true)
data class CoordinatesEntity(
    val x: Double,
    val y: Double,
)

/*
 * Carries the x, y and skillGameRadiusX numbers as doubles for JSON.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetRequestEntity(
    val x: Double,
    val y: Double,
    val skillGameRadiusX: Double
)

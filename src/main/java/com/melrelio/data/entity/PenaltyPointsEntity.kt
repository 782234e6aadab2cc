/*
 * Immutable width, height, min and max bounds and an integer list, serialized as JSON via Moshi.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltyPointsEntity(

    val width: Int,

    val height: Int,

    val minValue: Int,

    val maxValue: Int,

    val values: List<Int>,
)

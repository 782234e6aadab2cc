/*
 * Holds a minimum and maximum pulse duration, read from remote config by Moshi.
 */
package com.melrelio.data.entity.remoteConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePulseDurationConfigEntity(
    val min: Double,
    val max: Double
)

/*
 * Holds three remote-config multipliers for ability pulse effects, and the JsonClass annotation
 * asks Moshi to generate an adapter for it.
 */
package com.melrelio.data.entity.remoteConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameAbilitiesEffectsConfigEntity(
    val prePumpPulseSizeMultiplier: Double,
    val prePumpPulseDurationMultiplier: Double,
    val nitratePulseDurationMultiplier: Double
)

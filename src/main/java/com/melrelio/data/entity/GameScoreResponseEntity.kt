/*
 * Carries a user's goals, points and round markers decoded by Moshi; activeAbilities is read from
 * the JSON key activeInGameProducts.
 */
package com.melrelio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameScoreResponseEntity(
    val userId: Long,
    val goals: Int,
    val points: Int,
    val eliminatedInRound: Int,
    val extraLifeUsedInRound: Int,
    @Json(name = "activeInGameProducts") val activeAbilities: Map<String, Boolean>
)

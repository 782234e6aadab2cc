/*
 * Holds one scouting card decoded from JSON, grouping its quality, goalkeeper, media, progress,
 * claim values and timestamps into one immutable value.
 */
package com.melrelio.data.entity.game.scouting.card

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi generates this adapter, so a missing or null field fails decoding, and LocalDateTime needs
 * an adapter registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class ScoutingCardEntity(
    val id: Long,
    val quality: ScoutingCardQualityEntity,
    val ultimateCorner: ScoutingUltimateCornerEntity,
    val savePercentage: Double,
    val defaultNumberOfFans: Int,
    val claimGoals: Int,
    val claimPoints: Int,
    val claimBasePrice: Int,
    val scoutingProgress: ScoutingProgressEntity,
    val cardMedia: ScoutingCardMediaEntity,
    val portraitPhoto: ImageMediaEntity,
    val goalkeeper: ScoutingGoalKeeperEntity,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)

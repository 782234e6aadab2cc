/*
 * Holds one goalkeeper card's data as Moshi parses it from JSON, joining scouting quality, corner,
 * progress and media entities with plain numeric values and a portrait image.
 */
package com.melrelio.data.entity.goalkeepers

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingCardMediaEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingCardQualityEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingProgressEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingUltimateCornerEntity
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; as no property is nullable or defaulted, JSON
 * missing any key fails to parse.
 */
@JsonClass(generateAdapter = true)
data class GoalkeeperCardEntity(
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
    val portraitPhoto: ImageMediaEntity
)

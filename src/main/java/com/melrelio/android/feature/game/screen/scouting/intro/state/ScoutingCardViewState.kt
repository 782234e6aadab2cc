/*
 * Immutable display model of one scouting card, bundling its quality, goalkeeper, media, fan count
 * and timestamps.
 */
package com.melrelio.android.feature.game.screen.scouting.intro.state

import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardMediaModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality
import com.melrelio.domain.model.game.scouting.card.ScoutingGoalKeeperModel
import com.melrelio.domain.model.game.scouting.card.ScoutingUltimateCorner
import java.time.LocalDateTime

/**
 * As a data class, equals, hashCode and copy use all ten fields, so two cards that differ only in
 * updatedAt are not equal.
 */
data class ScoutingCardViewState(
    val id: Long,
    val quality: ScoutingCardQuality,
    val ultimateCorner: ScoutingUltimateCorner,
    val savePercentage: Double,
    val defaultNumberOfFans: Int,
    val cardMedia: ScoutingCardMediaModel,
    val portraitPhoto: ImageMediaModel,
    val goalkeeper: ScoutingGoalKeeperModel,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)

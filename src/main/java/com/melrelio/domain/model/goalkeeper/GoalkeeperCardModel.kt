/*
 * Describes one goalkeeper card and derives its claim status once, when the card is built, by
 * comparing its scouting progress with its claim requirements.
 */
package com.melrelio.domain.model.goalkeeper

import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardMediaModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality
import com.melrelio.domain.model.game.scouting.card.ScoutingProgressModel
import com.melrelio.domain.model.game.scouting.card.ScoutingUltimateCorner

data class GoalkeeperCardModel(
    val id: Long,
    val quality: ScoutingCardQuality,
    val ultimateCorner: ScoutingUltimateCorner,
    val savePercentage: Double,
    val defaultNumberOfFans: Int,
    val claimRequirements: CardClaimRequirements,
    val scoutingProgress: ScoutingProgressModel,
    val cardMedia: ScoutingCardMediaModel,
    val portraitPhoto: ImageMediaModel,
) {
    /**
     * Stored rather than computed on each read, so it reflects the progress passed in; copy builds
     * a new instance and recomputes it.
     */
    val claimStatus: ClaimStatus =
        when {
            // Claimed if already claimed or bought, or if both thresholds are met: with claimGoals
            // 5 and claimPoints 20, progress of 5 goals and 30 points is Claimed.
            scoutingProgress.claimedOrBought ||
                (
                    scoutingProgress.goals >= claimRequirements.claimGoals &&
                        scoutingProgress.points >= claimRequirements.claimPoints
                )
            -> ClaimStatus.Claimed

            // Empty only when both goals and points are zero; 5 goals and 10 points against the
            // thresholds above falls through to Progress.
            scoutingProgress.goals == 0 && scoutingProgress.points == 0 -> ClaimStatus.Empty
            else -> ClaimStatus.Progress
        }
}

/*
 * Models a goalkeeper scouting card and derives its claim status by measuring scouting progress
 * against the card's claim requirements.
 */
package com.melrelio.domain.model.game.scouting.card

import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.goalkeeper.CardClaimRequirements
import com.melrelio.domain.model.goalkeeper.ClaimStatus
import java.time.LocalDateTime

data class ScoutingCardModel(
    val id: Long,
    val quality: ScoutingCardQuality,
    val ultimateCorner: ScoutingUltimateCorner,
    val savePercentage: Double,
    val defaultNumberOfFans: Int,
    val claimRequirements: CardClaimRequirements,
    val scoutingProgress: ScoutingProgressModel,
    val cardMedia: ScoutingCardMediaModel,
    val portraitPhoto: ImageMediaModel,
    val goalkeeper: ScoutingGoalKeeperModel,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
){
    /**
     * Computed on every construction, each copy included, and left out of equals, hashCode and
     * toString. The status is Claimed if the card is already claimed or bought, or if goals and
     * points both meet their requirements; for example, 3 of 5 goals and 10 of 8 points, not
     * bought, gives Progress.
     */
    val claimStatus: ClaimStatus =
        if (
                !scoutingProgress.claimedOrBought &&
                        (scoutingProgress.goals < claimRequirements.claimGoals
                                || scoutingProgress.points < claimRequirements.claimPoints)
            )
        {
            // Empty only when both tallies are zero while some requirement is still unmet; with
            // zero requirements the card is Claimed.
            if (scoutingProgress.goals == 0 && scoutingProgress.points == 0)
                ClaimStatus.Empty
            else
                ClaimStatus.Progress
        } else {
            ClaimStatus.Claimed
        }
}

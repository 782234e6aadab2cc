/*
 * Holds the numbers behind the scouting progress panel and derives, once at construction, the
 * quality colour attribute, the two bar percentages and the claim status.
 */
package com.melrelio.android.feature.game.screen.scouting.progress

import androidx.annotation.AttrRes
import com.melrelio.android.feature.cards.feature.Percent
import com.melrelio.android.feature.cards.feature.CardQualityColor
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality
import com.melrelio.domain.model.goalkeeper.ClaimStatus
import java.time.LocalDateTime

data class ScoutingProgressViewState(
    val id: Long,
    val goals: Int,
    val points: Int,
    val gamesPlayed: Int,
    val claimGoals: Int,
    val claimPoints: Int,
    val claimPrice: Int,
    val claimBasePrice: Int,
    val contractExpiresAt: LocalDateTime?,
    val quality: ScoutingCardQuality,
    val claimedOrBought: Boolean
) {

    @AttrRes
    val cardQualityAttrRes: Int = CardQualityColor(quality).value

    /**
     * These body properties are not constructor parameters, so equals leaves them out and copy()
     * recomputes them.
     */
    val goalsPercent: Int = Percent(goals, claimGoals).value
    val pointsPercent: Int = Percent(points, claimPoints).value
    /**
     * && binds tighter than ||, so claimedOrBought alone gives Claimed; otherwise both thresholds
     * must be met. Example: 3 of 5 goals with 0 of 100 points gives Progress, and 0 goals with 0
     * points gives Empty.
     */
    val claimStatus: ClaimStatus = when {
        claimedOrBought || goals >= claimGoals && points >= claimPoints -> ClaimStatus.Claimed
        goals == 0 && points == 0 -> ClaimStatus.Empty
        else -> ClaimStatus.Progress
    }
}

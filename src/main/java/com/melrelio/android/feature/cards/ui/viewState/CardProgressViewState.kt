/*
 * Derives what a progress card needs from raw goal and point counts: a quality colour attribute
 * and two percentages toward the claim thresholds. All are fixed when the instance is built.
 */
package com.melrelio.android.feature.cards.ui.viewState

import android.content.res.ColorStateList
import android.view.View
import com.melrelio.android.extensions.getColor
import com.melrelio.android.feature.cards.feature.Percent
import com.melrelio.android.feature.cards.feature.CardQualityColor
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality

data class CardProgressViewState(
    val cardId: Long,
    val goals: Int,
    val points: Int,
    val claimGoals: Int,
    val claimPoints: Int,
    val quality: ScoutingCardQuality,
) {

    /**
     * Property initializers run at construction, so copy() with a new quality recomputes this
     * value.
     */
    val cardQualityAttrRes = CardQualityColor(quality).value

    // progress toward the claim thresholds, in percent
    val goalsPercent = Percent(goals, claimGoals).value
    val pointsPercent = Percent(points, claimPoints).value

    /**
     * Builds a single-colour list for every view state by resolving cardQualityAttrRes through the
     * given view.
     */
    fun progressTintList(view: View): ColorStateList = ColorStateList.valueOf(
        view.getColor(cardQualityAttrRes)
    )
}

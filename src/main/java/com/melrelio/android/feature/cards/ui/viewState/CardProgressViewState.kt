package com.melrelio.android.feature.cards.ui.viewState

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.feature.cards.feature.constructor_impl
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality

/**
 * Body properties are left out of equals and hashCode, but they derive only from constructor
 * values, so copy recomputes them.
 */
data class CardProgressViewState(
    val cardId: Long,
    val goals: Int,
    val points: Int,
    val claimGoals: Int,
    val claimPoints: Int,
    val quality: ScoutingCardQuality,
) {

    val cardQualityAttrRes = constructor_impl(quality)

    // progress toward the claim thresholds, in percent
    val goalsPercent = AnimatorSetCompat.`constructor_impl$default`(goals, claimGoals, 0, 4)
    val pointsPercent = AnimatorSetCompat.`constructor_impl$default`(points, claimPoints, 0, 4)

    /**
     * Resolved against the given view's theme, so the colour follows that view's context.
     */
    fun progressTintList(view: View): ColorStateList = ColorStateList.valueOf(
        AnimatorSetCompat.getColor(view, cardQualityAttrRes)
    )
}

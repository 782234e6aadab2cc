package com.melrelio.android.feature.cards.feature

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.AttrRes

import com.melrelio.android.cards.R
import com.melrelio.android.extensions.getColor
import com.melrelio.android.feature.cards.di.CardsFeatureComponent
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality

/**
 * Set only by CardsFeatureImpl.init, and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var _cardsFeatureComponent: CardsFeatureComponent

/**
 * Theme color attribute used to paint a scouting card of a given quality.
 */
@JvmInline
value class CardQualityColor(@AttrRes val value: Int) {
    /**
     * Six qualities share three colors: COMMON and BRONZE use common, SILVER uses silver, and
     * GOLD and above use gold.
     */
    constructor(quality: ScoutingCardQuality) : this(
        when (quality) {
            ScoutingCardQuality.COMMON -> R.attr.colorCardCommon
            ScoutingCardQuality.BRONZE -> R.attr.colorCardCommon
            ScoutingCardQuality.SILVER -> R.attr.colorCardSilver
            ScoutingCardQuality.GOLD -> R.attr.colorCardGold
            ScoutingCardQuality.DIAMOND -> R.attr.colorCardGold
            ScoutingCardQuality.SPECIAL -> R.attr.colorCardGold
        }
    )

    fun colorStateList(view: View): ColorStateList {
        // This is a single-color list, so the same color applies in every view state.
        return ColorStateList.valueOf(view.getColor(value))
    }
}

/*
 * Maps each goalkeeper card tier to the theme attribute that InProgressCardViewComponent resolves
 * to tint the card overlay.
 */
package com.melrelio.android.feature.cards.ui.viewState

import androidx.annotation.AttrRes
import com.melrelio.android.cards.R

enum class GoalkeeperCardTint(
    @AttrRes val tintAttr: Int
) {
    TALENT(tintAttr = R.attr.colorGoalkeeperTalentVariant),
    PRO(tintAttr = R.attr.colorGoalkeeperProVariant),
    HERO(tintAttr = R.attr.colorGoalkeeperHeroVariant),
    WORLD_CLASS(tintAttr = R.attr.colorGoalkeeperWorldClassVariant),
    LEGEND(tintAttr = R.attr.colorGoalkeeperLegendVariant),
    ;

    /**
     * An empty companion lets extension functions be declared on GoalkeeperCardTint itself.
     */
    companion object
}

/*
 * Draws an empty goalkeeper card slot. The template image and the fan count share one color taken
 * from the state's tint, and the count shows the default number of fans.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem

import android.content.res.ColorStateList

import com.melrelio.android.extensions.getColor
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardEmptyBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GoalkeeperCardEmptyItemViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompGoalkeeperCardEmptyBinding
) : ItemUiComponent<GoalkeeperCardItemViewState.Empty>(componentOwner) {

    /**
     * Every render sets all three view properties and ignores previousState, so a recycled view
     * does not keep the previous item's tint or count.
     */
    override fun onRender(state: GoalkeeperCardItemViewState.Empty, previousState: GoalkeeperCardItemViewState.Empty?) {
        // One resolved color is used for both the image tint and the text color, so the two always
        // match.
        val tint = binding.root.getColor(state.cardTint.tintAttr)
        binding.cardTemplate.imageTintList = ColorStateList.valueOf(tint)
        binding.fansNumber.setTextColor(tint)
        binding.fansNumber.text = state.defaultNumberOfFans.toString()
    }

    @AssistedFactory
    interface Factory {
        fun create(componentOwner: ItemComponentOwner, binding: CompGoalkeeperCardEmptyBinding): GoalkeeperCardEmptyItemViewComponent
    }
}

/*
 * Content state for the pre-pump ability, where type, title and image are fixed and only id, price
 * and the active, enabled and progress flags vary.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state

import com.melrelio.android.game.R
import com.melrelio.domain.model.game.abilities.GameAbilityType

data class PrePumpViewState(
    override val id: Long,
    override val isActive: Boolean,
    override val price: Int,
    override val isEnabled: Boolean,
    override val inProgress: Boolean
) : GameAbilityItemViewState.Content {
    override val type: GameAbilityType = GameAbilityType.PRE_PUMP

    override val titleRes: Int = R.string.pre_pump

    override val imgRes: Int = R.drawable.img_prepump

    /**
     * Returns a data-class copy, so every other field keeps its value and the original stays
     * unchanged.
     */
    override fun inProgress(inProgress: Boolean): GameAbilityItemViewState.Content = copy(inProgress = inProgress)
}

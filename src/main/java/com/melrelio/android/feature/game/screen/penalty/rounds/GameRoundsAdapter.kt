/*
 * Feeds GameRoundViewState items to a recycler list with two row kinds. The layout resource id
 * doubles as the view type: getItemViewType picks it from the reward type, onCreateComponent turns
 * it back into the matching component bound to the inflated view, and onBindComponent hands each
 * item to that component's render.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import android.view.View
import com.melrelio.android.feature.game.databinding.CompRoundLivecoinsBinding
import com.melrelio.android.feature.game.databinding.CompRoundPointsBinding
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.domain.model.game.GameRound

class GameRoundsAdapter : ViewComponentAdapter<GameRoundViewState>(theSameDiffer()) {

    override fun getItemViewType(item: GameRoundViewState): Int {
        // Only POINTS gets the points layout; any other reward type falls to the live-coins
        // layout.
        return when (item.gameRound.rewardType) {
            GameRound.RewardType.POINTS -> R.layout.comp_round_points
            else -> R.layout.comp_round_livecoins
        }
    }

    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, item: GameRoundViewState) {
        // A component of any other class is left unrendered.
        when (component) {
            is GameRoundPointsItemUiComponent -> component.render(item)
            is GameRoundLiveCoinsItemUiComponent -> component.render(item)
        }
    }

    override fun onCreateComponent(
        contentView: View,
        viewType: Int
    ): ViewComponent<*, *> {
        return if (viewType == R.layout.comp_round_points)
            GameRoundPointsItemUiComponent(
                componentOwner = this,
                binding = CompRoundPointsBinding.bind(contentView)
            )
        else
            GameRoundLiveCoinsItemUiComponent(
                componentOwner = this,
                binding = CompRoundLivecoinsBinding.bind(contentView)
            )
    }
}

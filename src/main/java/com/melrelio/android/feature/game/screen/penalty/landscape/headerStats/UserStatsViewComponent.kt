/*
 * Renders UserStatsState. Loading shows only the loading view. Content hides it, shows the
 * content, and writes coins and extra lives as plain integers.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats

import android.view.View
import com.melrelio.android.feature.game.databinding.CompGameUserStatsBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class UserStatsViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompGameUserStatsBinding,
) : UiComponent<UserStatsState>(componentOwner, null) {

    /**
     * Each branch sets both visibilities, so switching between states in either order leaves
     * exactly one view visible.
     */
    override fun onRender(state: UserStatsState, previousState: UserStatsState?) {
        when (state) {
            is UserStatsState.Content -> {
                binding.userStatsLoading.visibility = View.GONE
                binding.userStatsContent.visibility = View.VISIBLE
                // Numbers use toString, with no grouping or formatting.
                binding.coinsStats.text = state.totalCoins.toString()
                binding.extraLiveStats.text = state.extraLives.toString()
            }
            UserStatsState.Loading -> {
                binding.userStatsLoading.visibility = View.VISIBLE
                binding.userStatsContent.visibility = View.GONE
            }
        }
    }

}

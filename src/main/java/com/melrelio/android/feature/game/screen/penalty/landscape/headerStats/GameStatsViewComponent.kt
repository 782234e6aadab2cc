/*
 * Renders GameStatsState into the count stats layout. Loading shows the loading view and hides
 * both groups. Content hides the loading view and shows each group only when its flag is set.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats

import android.view.View
import com.melrelio.android.feature.game.databinding.CompGameCountStatsBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class GameStatsViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompGameCountStatsBinding,
) : UiComponent<GameStatsState>(componentOwner, null) {

    /**
     * Both branches set every visibility, so the result never depends on previousState or the
     * prior render.
     */
    override fun onRender(state: GameStatsState, previousState: GameStatsState?) {
        when (state) {
            is GameStatsState.Content -> {
                binding.gameStatsLoading.visibility = View.GONE

                if (state.showGameViewers) {
                    binding.viewersGroup.visibility = View.VISIBLE
                    // A null viewers count with the flag on is displayed as "N/A".
                    binding.viewersCount.text = state.gameViewersCount?.toString() ?: "N/A"
                } else {
                    binding.viewersGroup.visibility = View.GONE
                }

                if (state.showPlayers) {
                    binding.playersGroup.visibility = View.VISIBLE
                    // The players count is non-null, so it always shows a number.
                    binding.playersCount.text = state.gamePlayersCount.toString()
                } else {
                    binding.playersGroup.visibility = View.GONE
                }
            }
            GameStatsState.Loading -> {
                binding.gameStatsLoading.visibility = View.VISIBLE
                binding.viewersGroup.visibility = View.GONE
                binding.playersGroup.visibility = View.GONE
            }
        }
    }
}

/*
 * Renders a reward row into its binding by switching on the kind of place. An Others place shows a
 * fixed label and hides the coin amount. A Range place shows its start and end in a formatted
 * label, with the amount beside it as plain text.
 */
package com.melrelio.android.screen.home.leaderboard.item.reward

import androidx.core.view.isVisible
import com.melrelio.android.R
import com.melrelio.android.databinding.CompLeaderboardRewardBinding
import com.melrelio.android.screen.common.view.leaderboard.item.reward.RewardViewState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class RewardViewComponent(
    val componentOwner: ItemComponentOwner,
    override val binding: CompLeaderboardRewardBinding,
) : ItemUiComponent<RewardViewState>(componentOwner) {

    override fun onRender(state: RewardViewState, otherState: RewardViewState?) {
        when (val place = state.place) {
            is RewardViewState.Place.Others -> {
                binding.range.text = getString(R.string.others)
                binding.coinAmount.isVisible = false
            }
            is RewardViewState.Place.Range -> {
                binding.range.text = getString(R.string.top_players_gets, place.start, place.end)
                // Both branches set visibility, so the kind of place rendered last on this binding
                // decides it, not an earlier render.
                binding.coinAmount.isVisible = true
                binding.coinAmount.text = state.amount.toString()
            }
        }
    }
}

/*
 * Shows a game's entry fee, with coin icons and a formatted amount for paid games and a free label
 * otherwise.
 */
package com.melrelio.android.screen.common.view

import androidx.core.view.isVisible
import com.melrelio.android.R
import com.melrelio.android.databinding.CompGameFeeBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class GameFeeView(
    componentOwner: ItemComponentOwner,
    override val binding: CompGameFeeBinding
) : ItemUiComponent<GameFeeViewState>(componentOwner) {

    override fun onRender(state: GameFeeViewState, oldState: GameFeeViewState?) = with(binding) {
        // Zero or negative fees both count as free: gameFee 0 hides both icons and shows
        // game_fee_free, while 5 shows them and formats 5 into game_fee.
        val paid = state.gameFee > 0
        iconCoins.isVisible = paid
        iconCoin.isVisible = paid
        gameFee.text =
            if (paid) this@GameFeeView.getString(R.string.game_fee, state.gameFee)
            else this@GameFeeView.getString(R.string.game_fee_free)
    }
}

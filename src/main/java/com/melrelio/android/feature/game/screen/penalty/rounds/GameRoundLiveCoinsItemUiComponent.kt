/*
 * Draws one non-POINTS round into the live-coins round widget as a list item. onRender uses only
 * the new state: the last round takes its own color pair, the round number and reward value become
 * the two texts, and the current/completed flags pick a RoundState.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import com.melrelio.android.R
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.roundTitle
import com.melrelio.android.extensions.toShortString
import com.melrelio.android.feature.game.databinding.CompRoundLivecoinsBinding
import com.melrelio.android.feature.game.screen.widget.RoundState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class GameRoundLiveCoinsItemUiComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompRoundLivecoinsBinding
) : ItemUiComponent<GameRoundViewState>(componentOwner) {

    override fun onRender(state: GameRoundViewState, previousState: GameRoundViewState?) {
        val roundColorRes: Int
        val backgroundColorRes: Int
        // The last round swaps both colors at once; every other round, current or not, shares the
        // orange and cola pair.
        if (state.isLastRound) {
            roundColorRes = R.color.dandelion
            backgroundColorRes = R.color.madras
        } else {
            roundColorRes = R.color.orange
            backgroundColorRes = R.color.cola
        }

        binding.roundLivecoins.color = context.getColorInt(roundColorRes)
        binding.roundLivecoins.backgroundColor = context.getColorInt(backgroundColorRes)
        binding.roundLivecoins.roundText = state.gameRound.roundNumber.roundTitle(context)
        binding.roundLivecoins.coinsText = state.gameRound.rewardValue.toShortString()

        // Current is checked first, so a round flagged both current and completed shows
        // HIGHLIGHTED; only rounds with neither flag get NORMAL.
        val roundState = when {
            state.isCurrentRound -> RoundState.HIGHLIGHTED
            state.isCompletedRound -> RoundState.COMPLETED
            else -> RoundState.NORMAL
        }

        binding.roundLivecoins.state = roundState
    }
}

package com.melrelio.android.feature.game.screen.penalty.rounds

import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.R
import com.melrelio.android.feature.game.databinding.CompRoundLivecoinsBinding
import com.melrelio.android.feature.game.screen.widget.RoundState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

/**
 * Renders one live-coins round cell. The last round gets its own color pair so it stands apart
 * from the other rounds.
 */
class GameRoundLiveCoinsItemUiComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompRoundLivecoinsBinding
) : ItemUiComponent<GameRoundViewState, CompRoundLivecoinsBinding>(componentOwner) {

    override fun onRender(state: GameRoundViewState, previousState: GameRoundViewState?) {
        val viewState = state

        val roundColorRes: Int
        val backgroundColorRes: Int
        if (viewState.isLastRound) {
            roundColorRes = R.color.dandelion
            backgroundColorRes = R.color.madras
        } else {
            roundColorRes = R.color.orange
            backgroundColorRes = R.color.cola
        }

        binding.roundLivecoins.color = AnimatorSetCompat.getColorInt(context, roundColorRes)
        binding.roundLivecoins.backgroundColor = AnimatorSetCompat.getColorInt(context, backgroundColorRes)
        binding.roundLivecoins.roundText = AnimatorSetCompat.roundTitle(viewState.gameRound.roundNumber, context)
        binding.roundLivecoins.coinsText = AnimatorSetCompat.toShortString(viewState.gameRound.rewardValue)

        // Current wins over completed, so a round flagged as both is drawn highlighted. A round
        // flagged as neither falls back to normal.
        val roundState = when {
            viewState.isCurrentRound -> RoundState.HIGHLIGHTED
            viewState.isCompletedRound -> RoundState.COMPLETED
            else -> RoundState.NORMAL
        }

        binding.roundLivecoins.state = roundState
    }
}

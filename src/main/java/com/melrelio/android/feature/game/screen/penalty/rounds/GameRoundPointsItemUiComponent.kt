/*
 * Draws one POINTS round into the points round widget: a formatted title from the round's number
 * and a RoundState picked from the current/completed flags, with no color changes.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import com.melrelio.android.R
import com.melrelio.android.feature.game.databinding.CompRoundPointsBinding
import com.melrelio.android.feature.game.screen.widget.RoundState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class GameRoundPointsItemUiComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompRoundPointsBinding
) : ItemUiComponent<GameRoundViewState>(componentOwner) {

    override fun onRender(state: GameRoundViewState, previousState: GameRoundViewState?) {
        binding.roundPoints.text =
            getString(R.string.game_round_title_format, state.gameRound.number)

        // Same order as the live-coins item: a current round that is also completed is
        // HIGHLIGHTED.
        val roundState = when {
            state.isCurrentRound -> RoundState.HIGHLIGHTED
            state.isCompletedRound -> RoundState.COMPLETED
            else -> RoundState.NORMAL
        }

        binding.roundPoints.state = roundState
    }
}

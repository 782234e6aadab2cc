/*
 * Keeps the horizontal rounds list of the penalty screen in step with each PenaltyViewState. The
 * adapter, layout manager and animator are set up once at construction; every render asks the
 * state's own rounds strategy whether to show rounds and submits either the active game's rounds
 * or nothing.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import androidx.recyclerview.widget.LinearLayoutManager
import com.melrelio.android.feature.game.databinding.CompPenaltyLandscapeBinding
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class RoundsViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompPenaltyLandscapeBinding,
) : UiComponent<PenaltyViewState>(componentOwner, null) {

    private val roundsAdapter = GameRoundsAdapter()

    init {
        binding.rounds.apply {
            layoutManager = LinearLayoutManager(this@RoundsViewComponent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = roundsAdapter
            itemAnimator = SlideInDownAnimator()
        }
    }

    override fun onRender(state: PenaltyViewState, previousState: PenaltyViewState?) {
        if (state.strategies.gameRoundsVisibilityStrategy.isRoundsVisible(state)) {
            // A game that is not Active casts to null here, which submits the same null as the
            // hidden branch.
            roundsAdapter.submitList((state.currentGame as? CurrentGameViewState.Active)?.rounds)
        } else {
            roundsAdapter.submitList(null)
        }
    }
}

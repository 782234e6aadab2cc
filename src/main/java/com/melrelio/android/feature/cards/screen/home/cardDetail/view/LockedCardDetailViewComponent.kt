/*
 * Shows the detail body for a locked goalkeeper card, inflated lazily from a view stub. Each
 * render first hands the in-progress sub-state to a nested component that shares this binding. It
 * then fills the scouting-progress rows with the goals and points scored, each beside a
 * preformatted "needed" string, and tints the lock icon from the progress.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view

import android.view.View
import android.view.ViewStub

import com.melrelio.android.extensions.uLazy
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardLockedBinding
import com.melrelio.android.feature.cards.ui.viewComponent.InProgressCardViewComponent
import com.melrelio.android.screen.common.viewComponent.LazyUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class LockedCardDetailViewComponent(
    componentOwner: ComponentOwner,
    viewStub: ViewStub
) : LazyUiComponent<CompGoalkeeperCardLockedBinding, CardDetailViewState.BodyViewState.LockedCardDetailViewState>(
    componentOwner,
    viewStub,
    null
) {

    /**
     * Deferred so that the nested component reads binding on first use, not at construction.
     */
    private val inProgressCardViewComponent by uLazy {
        InProgressCardViewComponent(componentOwner, binding)
    }

    override fun bindView(inflated: View): CompGoalkeeperCardLockedBinding {
        return CompGoalkeeperCardLockedBinding.bind(inflated)
    }

    override fun onRender(
        state: CardDetailViewState.BodyViewState.LockedCardDetailViewState,
        previousState: CardDetailViewState.BodyViewState.LockedCardDetailViewState?
    ) {
        inProgressCardViewComponent.render(state.inProgressCardViewState)

        // Each row pairs a scored value from progress with the matching "needed" text already
        // formatted in the state.
        state.inProgressCardViewState.progress.let { progress ->
            binding.scoutingProgress.goalsScored.value = progress.goals
            binding.scoutingProgress.goalsNeeded.text = state.goalsNeededString
        }
        state.inProgressCardViewState.progress.let { progress ->
            binding.scoutingProgress.pointsScored.value = progress.points
            binding.scoutingProgress.pointsNeeded.text = state.pointsNeededString
        }

        // The lock's tint comes from the progress state, resolved against the root view.
        binding.lock.imageTintList = state.inProgressCardViewState.progress.progressTintList(binding.root)
    }
}

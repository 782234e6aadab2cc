/*
 * Renders the two-team join screen from RivalsViewState and turns taps on the two join buttons
 * into JoinTeam actions. onRender toggles the spinner, tints the buttons, sets their progress, and
 * hands each team's leader panel to a child component from the factory. It also caches the latest
 * Content, which the click handler reuses when the current state is Error. Joining disables both
 * buttons and Error re-enables them, so no second join is sent while one is pending.
 */
package com.melrelio.android.feature.game.screen.rivals

import androidx.core.view.isVisible

import com.melrelio.android.extensions.tintRes
import com.melrelio.android.feature.game.databinding.FragmentRivalsBinding
import com.melrelio.android.feature.game.screen.rivals.team.lead.TeamLeadViewComponent
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class RivalsViewComponent(
    parent: ComponentOwner,
    override val binding: FragmentRivalsBinding,
    actionConsumer: ActionConsumer<RivalsAction>,
    teamLeadViewComponentFactory: TeamLeadViewComponent.Factory,
    errorDelegate: ErrorDelegate,
) : UiComponent<RivalsViewState>(parent) {

    private val actionConsumer: ActionConsumer<RivalsAction> = actionConsumer

    private val errorDelegate: ErrorDelegate = errorDelegate

    private val teamLead1ViewComponent = teamLeadViewComponentFactory.create(this, binding.lead1)
    private val teamLead2ViewComponent = teamLeadViewComponentFactory.create(this, binding.lead2)

    /**
     * Kept so a join can be retried after an Error, because Error carries neither the event id nor
     * the teams.
     */
    private var lastContent: RivalsViewState.Content? = null

    init {
        // true marks team 1. state is read when the click happens, not when the listener is set.
        binding.joinTeam1.setOnClickListener { emitJoinTeamAction(state, true) }
        binding.joinTeam2.setOnClickListener { emitJoinTeamAction(state, false) }
    }

    private fun emitJoinTeamAction(state: RivalsViewState?, isTeam1: Boolean) {
        // Clicks while Loading, Joining or any other non-Content state send nothing; after an
        // Error the last rendered Content is used so the join can be tried again.
        val content = (state as? RivalsViewState.Content)
            ?: lastContent.takeIf { state is RivalsViewState.Error }
            ?: return
        // Both the chosen team's id and the isTeam1 flag go into the action.
        val teamId = if (isTeam1) content.team1.id else content.team2.id
        actionConsumer.onAction(RivalsAction.JoinTeam(content.eventId, teamId, isTeam1))
    }

    override fun onRender(newState: RivalsViewState, previousState: RivalsViewState?) = with(binding) {
        when (newState) {
            is RivalsViewState.Error -> {
                // Clears both button spinners and re-enables the buttons so the user can try
                // again.
                joinTeam1.progress = false
                joinTeam2.progress = false
                joinTeam1.isEnabled = true
                joinTeam2.isEnabled = true
                errorDelegate.resolveError(root, newState.error)
            }
            // Nothing is redrawn for these states; the view keeps what was last rendered.
            RivalsViewState.Joined,
            RivalsViewState.NotRivals,
            -> Unit
            // Only shows the spinner; nothing else touches the buttons here.
            RivalsViewState.Loading -> progress.isVisible = true
            is RivalsViewState.Content -> {
                // Cached before drawing so that a later Error can reuse it.
                lastContent = newState
                progress.isVisible = false
                joinTeam1.backgroundTintList = context.tintRes(newState.team1.colorRes)
                joinTeam2.backgroundTintList = context.tintRes(newState.team2.colorRes)
                teamLead1ViewComponent.render(newState.team1.teamLeadViewState)
                teamLead2ViewComponent.render(newState.team2.teamLeadViewState)
            }
            is RivalsViewState.Joining -> {
                // Joining(left = true) shows progress on button 1 only, since right is !left. Only
                // an Error state re-enables the buttons.
                joinTeam1.progress = newState.left
                joinTeam2.progress = newState.right
                joinTeam1.isEnabled = false
                joinTeam2.isEnabled = false
            }
        }
    }

    interface Factory {
        fun create(
            parent: ComponentOwner,
            binding: FragmentRivalsBinding,
            actionConsumer: ActionConsumer<RivalsAction>,
        ): RivalsViewComponent
    }
}

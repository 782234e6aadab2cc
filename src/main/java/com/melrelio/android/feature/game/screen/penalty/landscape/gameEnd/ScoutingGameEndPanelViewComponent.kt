/*
 * Shows a scouting card's progress on the game-end panel by projecting the card's stored points
 * and goals forward by what the user earned in the finished game. Both overrides read the current
 * card from scoutingStateHolder's state and fall back to the base panel's behavior when there is
 * no card. bindCenterContent swaps the default game-end texts for the progress view. bindHexagons
 * puts the card image in front of the base hexagon views when the claim status changes or the user
 * wins an unclaimed card.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.extensions.load
import com.melrelio.android.feature.game.screen.scouting.ScoutingStateHolder
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewState
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ScoutingGameEndPanelViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted gameEndStub: ViewStub,
    @Assisted val scoutingStateHolder: ScoutingStateHolder,
    @Assisted val actionConsumer: ActionConsumer<GameEndAction>,
    @Assisted val fadeTransition: (Float) -> Unit,
    texts: GameEndTexts,
    scoutingProgressViewComponentFactory: ScoutingProgressViewComponent.Factory,
) : GameEndPanelViewComponent(componentOwner, gameEndStub, actionConsumer, fadeTransition, texts) {

    /**
     * The lazy block runs once, on first access from bindCenterContent. So the stub gets its
     * layout resource and is handed to the factory only when progress is actually shown.
     */
    private val progressComponent: ScoutingProgressViewComponent by lazy {
        binding.gameEndContent.setLayoutResource(R.layout.comp_scouting_progress)
        scoutingProgressViewComponentFactory.create(componentOwner, binding.gameEndContent)
    }

    override fun bindCenterContent(state: GameEndViewState) {
        // With no card, nothing is bound here and the base texts stay visible.
        val scoutingCard = scoutingStateHolder.state.value.card ?: return
        val progressAfterGameEnd = scoutingCard.progress.progressAfterGameEnd(state)
        // Hide when the projected progress counts as claimed; otherwise hide only when the card
        // was not claimed before and the user won. A null userInfo makes the `== true` check
        // false, so an unclaimed card with no user info shows progress.
        val hideCenterContent = if (progressAfterGameEnd.claimStatus.isClaimed()) {
            true
        } else {
            !scoutingCard.progress.claimStatus.isClaimed() && state.userInfo?.userWonGame == true
        }

        if (hideCenterContent) {
            return
        }

        // The progress view takes the center slot in place of the default game-end texts.
        progressComponent.binding.root.visibility = View.VISIBLE
        binding.gameEndTexts.visibility = View.GONE

        progressComponent.render(progressAfterGameEnd)
    }

    override fun bindHexagons(state: GameEndViewState.FullPresentation): List<View> {
        // Here userInfo is read without a null check, unlike in bindCenterContent.
        val scoutingCard = scoutingStateHolder.state.value.card ?: return super.bindHexagons(state)
        val progressAfterGameEnd = scoutingCard.progress.progressAfterGameEnd(state)
        // Compares claimed-ness before and after adding this game's points and goals.
        val isClaimStatusChanged =
            progressAfterGameEnd.claimStatus.isClaimed() != scoutingCard.progress.claimStatus.isClaimed()
        // An already claimed card never makes the user a scouting winner; otherwise the game
        // result decides.
        val isUserScoutingWinner = if (scoutingCard.progress.claimStatus.isClaimed()) {
            false
        } else {
            state.userInfo.userWonGame
        }

        // With neither a claim change nor a win, the base hexagons are returned unchanged.
        if (!isClaimStatusChanged && !isUserScoutingWinner) {
            return super.bindHexagons(state)
        }

        // The card image is sized from dimension resources and centered in the hexagon frame.
        val extraHexagonView =
            AppCompatImageView(binding.gameEndHexagon.root.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                this@ScoutingGameEndPanelViewComponent.context.getDimension(R.dimen.game_end_scouting_card_width).toInt(),
                this@ScoutingGameEndPanelViewComponent.context.getDimension(R.dimen.game_end_scouting_card_height).toInt(),
                Gravity.CENTER,
            )
            load(scoutingCard.card.cardMedia.card.publicUrl)
        }
        // Index 0 makes it the first child of the frame, so later children draw over it.
        binding.gameEndHexagon.root.addView(extraHexagonView, 0)
        // The extra view also comes first in the returned list, ahead of the base views.
        return listOf(extraHexagonView) + super.bindHexagons(state)
    }

    /**
     * Only points and goals change; every other field is copied. A null userInfo adds 0 to both.
     * Example: 40 points and 3 goals plus a game with 15 points and 2 goals gives 55 and 5.
     * gamesPlayed is not incremented.
     */
    fun ScoutingProgressViewState.progressAfterGameEnd(
        gameEndState: GameEndViewState,
    ): ScoutingProgressViewState {
        val currentPoints = points + (gameEndState.userInfo?.points ?: 0)
        val currentGoals = goals + (gameEndState.userInfo?.goals ?: 0)
        return ScoutingProgressViewState(
            id = id,
            goals = currentGoals,
            points = currentPoints,
            gamesPlayed = gamesPlayed,
            claimGoals = claimGoals,
            claimPoints = claimPoints,
            claimPrice = claimPrice,
            claimBasePrice = claimBasePrice,
            contractExpiresAt = contractExpiresAt,
            quality = quality,
            claimedOrBought = claimedOrBought,
        )
    }

    /**
     * The caller supplies the assisted arguments; texts and the progress factory come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            gameEndStub: ViewStub,
            scoutingStateHolder: ScoutingStateHolder,
            actionConsumer: ActionConsumer<GameEndAction>,
            fadeTransition: (Float) -> Unit,
        ): ScoutingGameEndPanelViewComponent
    }
}

/*
 * Renders an in-progress card from either the progress layout or the locked layout. The two
 * layouts name the same four views differently. Each constructor maps its binding onto shared
 * fields, so onRender works unchanged for both. onRender loads the card image, sets both bars,
 * tints the overlay from the card tint and tints the bars from the card quality.
 */
package com.melrelio.android.feature.cards.ui.viewComponent

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.melrelio.android.extensions.getColor
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardLockedBinding
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardProgressBinding
import com.melrelio.android.feature.cards.ui.view.GoalkeeperCardView
import com.melrelio.android.feature.cards.ui.viewState.InProgressCardViewState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class InProgressCardViewComponent : ItemUiComponent<InProgressCardViewState> {

    /**
     * Typed as the base ViewBinding because the two constructors store different binding classes.
     * Only root is read from it.
     */
    override val binding: ViewBinding
    private val card: GoalkeeperCardView
    private val cardOverlay: ImageView
    private val progressGoals: ProgressBar
    private val progressPoints: ProgressBar

    /**
     * Progress layout: the root view is the card itself, and both bars sit directly in the
     * binding.
     */
    constructor(
        componentOwner: ItemComponentOwner,
        binding: CompGoalkeeperCardProgressBinding,
    ) : super(
        componentOwner = componentOwner
    ) {
        this.binding = binding
        this.card = binding.root
        this.cardOverlay = binding.cardTemplate
        this.progressGoals = binding.progressGoals
        this.progressPoints = binding.progressPoints
    }

    /**
     * Locked layout: the card is a child view, and both bars come from the nested scoutingProgress
     * binding.
     */
    constructor(
        componentOwner: ItemComponentOwner,
        binding: CompGoalkeeperCardLockedBinding,
    ) : super(
        componentOwner = componentOwner
    ) {
        this.binding = binding
        this.card = binding.card
        this.cardOverlay = binding.cardOverlay
        this.progressGoals = binding.scoutingProgress.goalsProgress
        this.progressPoints = binding.scoutingProgress.pointsProgress
    }

    override fun onRender(state: InProgressCardViewState, oldState: InProgressCardViewState?) {
        card.load(
            url = state.cardUrl,
        )

        progressGoals.progress = state.progress.goalsPercent
        progressPoints.progress = state.progress.pointsPercent

        // tintAttr is a theme attribute, so it is turned into a colour through the root view
        // before use.
        val tintColor = binding.root.getColor(state.cardTint.tintAttr)
        cardOverlay.imageTintList = ColorStateList.valueOf(tintColor)

        // One quality-colour list sets progress and background on both bars, so all four use the
        // same colour.
        state.progress.progressTintList(binding.root).let {
            progressGoals.progressTintList = it
            progressGoals.backgroundTintList = it
            progressPoints.progressTintList = it
            progressPoints.backgroundTintList = it
        }
    }
}

/*
 * Renders scouting progress toward claiming a card into a view inflated lazily from a stub and
 * bound through bindView. Each render does one of two things: it hides the whole panel once the
 * state counts as claimed, or it shows the panel, tints the bars, icon and labels with the card
 * quality colour, fills the goal and point bars and counters, and shows a contract expiry line
 * only when the formatter yields a relative future text. Instances come from the assisted factory,
 * which supplies the owner and stub while the formatter is injected.
 */
package com.melrelio.android.feature.game.screen.scouting.progress

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import com.melrelio.android.feature.cards.feature.CardQualityColor
import com.melrelio.android.feature.game.databinding.CompScoutingProgressBinding
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.viewComponent.LazyUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.DateTimeFormatter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ScoutingProgressViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted viewStub: ViewStub,
    private val dateTimeFormatter: DateTimeFormatter
) : LazyUiComponent<CompScoutingProgressBinding, ScoutingProgressViewState>(
    componentOwner,
    viewStub,
    null
) {

    override fun bindView(inflated: View): CompScoutingProgressBinding = CompScoutingProgressBinding.bind(inflated)

    override fun onRender(state: ScoutingProgressViewState, oldState: ScoutingProgressViewState?) {
        // Claimed covers an explicit claim or purchase and also the case where both thresholds are
        // met, so a card at 10/10 goals and 500/500 points hides the panel.
        if (state.claimStatus.isClaimed()) {
            binding.root.isVisible = false
        } else {
            val rootView = binding.root
            rootView.isVisible = true
            // One colour list, resolved against the root view from the quality attribute, is
            // reused for every tinted element below.
            val qualityColor = CardQualityColor(state.cardQualityAttrRes).colorStateList(rootView)
            binding.scoutingProgressGoals.progressTintList = qualityColor
            binding.scoutingProgressGoals.backgroundTintList = qualityColor
            binding.scoutingProgressPoints.progressTintList = qualityColor
            binding.scoutingProgressPoints.backgroundTintList = qualityColor
            binding.scoutingProgressLabel.setTextColor(qualityColor)

            binding.scoutingProgressGoalsIcon.imageTintList = qualityColor
            binding.scoutingProgressGoalsAchieved.setTextColor(qualityColor)
            binding.scoutingProgressGoalsNeeded.setTextColor(qualityColor)
            binding.scoutingProgressPointsAchieved.setTextColor(qualityColor)
            binding.scoutingProgressPointsAchievedLp.setTextColor(qualityColor)
            binding.scoutingProgressPointsNeeded.setTextColor(qualityColor)

            // goalsPercent is computed ahead of time in the view state, and the needed label
            // formats claimGoals through the slash_text string resource.
            binding.scoutingProgressGoals.progress = state.goalsPercent
            binding.scoutingProgressGoalsAchieved.text = state.goals.toString()
            binding.scoutingProgressGoalsNeeded.text = getString(
                R.string.slash_text,
                state.claimGoals
            )

            binding.scoutingProgressPoints.progress = state.pointsPercent
            binding.scoutingProgressPointsAchieved.text = state.points.toString()
            binding.scoutingProgressPointsNeeded.text =
                getString(R.string.slash_text, state.claimPoints)

            // contractExpiresAt may be null, and any null result from the formatter hides the
            // expiry label through the run branch.
            dateTimeFormatter.relativeFutureDateFormatter(state.contractExpiresAt)
                ?.let { expiresIn ->
                    binding.scoutingProgressExpires.isVisible = true
                    // card_expiration is fetched with an empty argument to get its leading text,
                    // and the relative time is then appended with its own text appearance.
                    binding.scoutingProgressExpires.text = SpannableStringBuilder().apply {
                        append(
                            this@ScoutingProgressViewComponent.getString(
                                R.string.card_expiration, ""
                            )
                        )
                        // The span covers only the appended time, and the builder is then turned
                        // into an immutable SpannedString.
                        append(
                            expiresIn,
                            TextAppearanceSpan(
                                context,
                                com.melrelio.android.cards.R.style.TextAppearance_MelreLio_Dark_ScoutingProgress_Label_Expires_In
                            ),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }.let { SpannedString(it) }
                }
                ?: run {
                    // Hiding the label here matters because the same view is reused across renders
                    // and may still be visible from an earlier state.
                    binding.scoutingProgressExpires.isVisible = false
                }
        }
    }

    @AssistedFactory
    fun interface Factory {
        fun create(component: ComponentOwner, viewStub: ViewStub): ScoutingProgressViewComponent
    }
}

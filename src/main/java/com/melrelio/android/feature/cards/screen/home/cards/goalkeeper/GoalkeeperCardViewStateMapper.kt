/*
 * Turns a goalkeeper card model into a function that still needs a tint, so the caller can choose
 * the tint later and get the item view state for the card's claim status. Progress cards carry
 * tint, scouting numbers and image; claimed cards carry only id and image; empty cards carry tint
 * and a default fan count.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState
import com.melrelio.android.feature.cards.ui.viewState.CardProgressViewState
import com.melrelio.android.feature.cards.ui.viewState.ClaimedCardViewState
import com.melrelio.android.feature.cards.ui.viewState.GoalkeeperCardTint
import com.melrelio.android.feature.cards.ui.viewState.InProgressCardViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.goalkeeper.ClaimStatus
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardModel

class GoalkeeperCardViewStateMapper constructor() : Mapper<GoalkeeperCardModel, (GoalkeeperCardTint) -> GoalkeeperCardItemViewState> {

    /**
     * The lambda captures the model and builds a fresh view state on every call, so nothing is
     * computed until a tint is supplied.
     */
    override fun map(from: GoalkeeperCardModel): (GoalkeeperCardTint) -> GoalkeeperCardItemViewState = { cardTint ->
        with(from) {
            // This when is the lambda's value, so it must cover every ClaimStatus; adding a status
            // means adding a branch here.
            when (claimStatus) {
                // The progress view pairs what has been scouted (goals, points) with what a claim
                // requires, plus the card's quality.
                ClaimStatus.Progress -> InProgressCardViewState(
                    cardId = id,
                    cardTint = cardTint,
                    progress = CardProgressViewState(
                        cardId = id,
                        goals = scoutingProgress.goals,
                        points = scoutingProgress.points,
                        claimGoals = claimRequirements.claimGoals,
                        claimPoints = claimRequirements.claimPoints,
                        quality = quality
                    ),
                    cardUrl = cardMedia.card.publicUrl
                ).let { GoalkeeperCardItemViewState.Progress(it) }
                // A claimed card ignores the supplied tint.
                ClaimStatus.Claimed -> ClaimedCardViewState(
                    cardId = id,
                    cardUrl = cardMedia.card.publicUrl
                ).let { GoalkeeperCardItemViewState.Claimed(it) }
                // An empty card has no image URL, only the fan count shown before scouting starts.
                ClaimStatus.Empty -> GoalkeeperCardItemViewState.Empty(
                    id = id,
                    cardTint = cardTint,
                    defaultNumberOfFans = defaultNumberOfFans
                )
            }
        }
    }
}

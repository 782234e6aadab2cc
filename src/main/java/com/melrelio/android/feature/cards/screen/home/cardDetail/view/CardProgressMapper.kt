/*
 * Flattens a scouting card model into the card progress view state, copying its id and quality,
 * the goals and points already scored, and the goals and points its claim requirements ask for.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view

import com.melrelio.android.feature.cards.ui.viewState.CardProgressViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel

class CardProgressMapper : Mapper<ScoutingCardModel, CardProgressViewState> {

    override fun map(from: ScoutingCardModel) = with(from) {
        CardProgressViewState(
            cardId = id,
            goals = scoutingProgress.goals,
            points = scoutingProgress.points,
            claimGoals = claimRequirements.claimGoals,
            claimPoints = claimRequirements.claimPoints,
            quality = quality
        )
    }
}

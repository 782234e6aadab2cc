/*
 * Flattens a scouting card model into the progress view state, taking the counters from its
 * scoutingProgress, the thresholds from its claimRequirements and the contract expiry from its
 * goalkeeper.
 */
package com.melrelio.android.feature.game.screen.scouting.mapper

import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel

class ScoutingProgressViewStateMapper : Mapper<ScoutingCardModel, ScoutingProgressViewState> {

    /**
     * claimPrice comes from scoutingProgress while claimBasePrice comes from claimRequirements;
     * the view state then derives its percentages and claim status from these values.
     */
    override fun map(from: ScoutingCardModel): ScoutingProgressViewState = ScoutingProgressViewState(
        id = from.id,
        quality = from.quality,
        goals = from.scoutingProgress.goals,
        points = from.scoutingProgress.points,
        gamesPlayed = from.scoutingProgress.gamesPlayed,
        claimGoals = from.claimRequirements.claimGoals,
        claimPoints = from.claimRequirements.claimPoints,
        claimPrice = from.scoutingProgress.claimPrice,
        claimBasePrice = from.claimRequirements.claimBasePrice,
        contractExpiresAt = from.goalkeeper.contractExpiresAt,
        claimedOrBought = from.scoutingProgress.claimedOrBought,
    )
}

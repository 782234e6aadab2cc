/*
 * Converts a domain final-target model into the penalty screen's view state, copying the
 * coordinates along with the out-of-goal and eliminated flags unchanged.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.FinalTargetModel

/**
 * A straight field copy: coordinates becomes coordinatesViewState.
 */
class FinalTargetMapper : Mapper<FinalTargetModel, FinalTargetViewState> {
    override fun map(from: FinalTargetModel) = FinalTargetViewState(
        coordinatesViewState = from.coordinates,
        outOfGoal = from.outOfGoal,
        eliminated = from.eliminated
    )
}

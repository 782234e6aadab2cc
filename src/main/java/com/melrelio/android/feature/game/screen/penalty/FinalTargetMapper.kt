package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.FinalTargetModel

/**
 * A straight field copy: coordinates becomes target and eliminated becomes isEliminated.
 */
class FinalTargetMapper : Mapper<FinalTargetModel, FinalTargetViewState> {
    override fun map(from: FinalTargetModel) = FinalTargetViewState(
        target = from.coordinates,
        outOfGoal = from.outOfGoal,
        isEliminated = from.eliminated
    )
}

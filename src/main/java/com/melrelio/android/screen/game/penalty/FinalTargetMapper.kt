/*
 * Copies a FinalTargetModel's coordinates and outOfGoal and eliminated flags one-to-one into a
 * FinalTargetViewState.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.FinalTargetModel

class FinalTargetMapper : Mapper<FinalTargetModel, FinalTargetViewState> {
    override fun map(from: FinalTargetModel): FinalTargetViewState {
        return with(from) {
            FinalTargetViewState(
                coordinates,
                outOfGoal,
                eliminated
            )
        }
    }

}

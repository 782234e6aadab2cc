/*
 * Maps each FinalTargetModel from upstream to a FinalTargetViewState that carries its coordinates,
 * outOfGoal and eliminated values.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.model.FinalTargetModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FinalTargetViewStateFlow(
    private val upstream: Flow<FinalTargetModel?>,
    private val holder: PenaltyStateHolder
) : Flow<FinalTargetViewState?> by upstream.map({
    /**
     * A null model yields a null view state.
     */
    it?.let { model -> FinalTargetViewState(model.coordinates, model.outOfGoal, model.eliminated) }
})

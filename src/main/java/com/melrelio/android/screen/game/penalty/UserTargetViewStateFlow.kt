/*
 * Turns each UserTargetModel from upstream into a UserTargetViewState that holds its coordinates
 * and skillGameRadiusX.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.model.UserTargetModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserTargetViewStateFlow(
    private val upstream: Flow<UserTargetModel?>,
    private val holder: PenaltyStateHolder
) : Flow<UserTargetViewState?> by upstream.map({
    /**
     * Null passes through unchanged.
     */
    it?.let { model -> UserTargetViewState(model.coordinates, model.skillGameRadiusX) }
})

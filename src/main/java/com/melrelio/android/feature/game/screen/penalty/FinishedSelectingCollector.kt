/*
 * Writes each emitted Boolean into the holder's state as the finished-selecting flag, copying the
 * rest of the state unchanged.
 */
package com.melrelio.android.feature.game.screen.penalty

import kotlinx.coroutines.flow.FlowCollector

class FinishedSelectingCollector(
    private val holder: PenaltyStateHolder
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        holder._state.value = holder._state.value.copy(userFinishedSelectingCoordinatesToShoot = value)
    }
}

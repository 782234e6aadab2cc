/*
 * Watches game processing states and records only errors, copying the error into the shared screen
 * state's appError field.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.interactor.game.GameProcessingState
import kotlinx.coroutines.flow.FlowCollector

internal class ActivateGameProcessingCollector(val holder: PenaltyStateHolder) :
    FlowCollector<GameProcessingState> {
    override suspend fun emit(value: GameProcessingState) {
        val processState = value
        // Non-error states are ignored, so appError keeps whatever value it had.
        if (processState is GameProcessingState.Error) {
            holder._state.value = holder._state.value.let {
                it.copy(
                    appError = processState.appError,
                )
            }
        }
    }
}

/*
 * Copies the appError of a GameProcessingState.Error into the error field of the shared penalty
 * state.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.interactor.game.GameProcessingState

class GameProcessingStateCollector(
    private val holder: PenaltyStateHolder
) : (GameProcessingState) -> Unit {
    override fun invoke(state: GameProcessingState) {
        // Any other GameProcessingState matches no branch of this when, so the state is left as it
        // is.
        when (state) {
            is GameProcessingState.Error -> {
                holder._state.offer(
                    holder._state.value.copy(error = state.appError)
                )
            }
        }
    }
}

/*
 * Models game processing as exactly one of three states: idle, active for a given event, or failed
 * with an error.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.AppError

sealed class GameProcessingState {
    object Idle : GameProcessingState()
    data class Active(
        val eventId: Long,
    ) : GameProcessingState()

    data class Error(val appError: AppError) : GameProcessingState()
}

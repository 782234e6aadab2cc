/*
 * Declares starting game processing, which is observed through a state flow, and stopping it,
 * which reports a Boolean.
 */
package com.melrelio.domain.interactor.game

import java.time.Duration

import kotlinx.coroutines.flow.StateFlow

interface GameProcessingInteractor {
    fun startGameProcessing(eventId: Long, venueCode: String, durationInFuture: Duration): StateFlow<GameProcessingState>
    fun stopGameProcessing(): Boolean
}

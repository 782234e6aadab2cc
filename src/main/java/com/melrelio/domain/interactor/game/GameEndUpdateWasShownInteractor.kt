package com.melrelio.domain.interactor.game

/**
 * Tracks per event whether the game-end result has been shown.
 */
interface GameEndUpdateWasShownInteractor {
    suspend fun update(eventId: Long, wasShown: Boolean)
}

package com.melrelio.domain.interactor.game

/**
 * Tracks per game whether the game-end result has been shown.
 */
interface GameEndUpdateWasShownInteractor {
    suspend fun update(gameId: Long, wasShown: Boolean)
}

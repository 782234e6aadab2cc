/*
 * Persists the per-game flag recording whether the game-end result was shown, by passing it
 * unchanged to the local score store.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource

class GameEndUpdateWasShownInteractorImpl(
    private val gameScoreLocalDataSource: GameScoreLocalDataSource,
) : GameEndUpdateWasShownInteractor {
    override suspend fun update(gameId: Long, wasShown: Boolean) {
        gameScoreLocalDataSource.updateGameEndWasShown(gameId, wasShown)
    }
}

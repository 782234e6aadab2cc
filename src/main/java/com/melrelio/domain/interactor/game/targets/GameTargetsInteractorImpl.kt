/*
 * Serves the game-target streams by returning the local data source's flows for the given game
 * unchanged, so what they emit, including null, and when comes from that source.
 */
package com.melrelio.domain.interactor.game.targets

import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel

import kotlinx.coroutines.flow.Flow

class GameTargetsInteractorImpl(

    private val gameTargetLocalDataSource: GameTargetLocalDataSource

) : GameTargetsInteractor {

    /**
     * Both methods pass gameId straight through with no mapping, filtering or caching.
     */
    override fun latestFinalTargetFlow(gameId: Long): Flow<FinalTargetModel?> =
        gameTargetLocalDataSource.latestFinalTargetFlow(gameId)

    override fun latestUserTargetFlow(gameId: Long): Flow<UserTargetModel?> =
        gameTargetLocalDataSource.latestUserTargetFlow(gameId)
}

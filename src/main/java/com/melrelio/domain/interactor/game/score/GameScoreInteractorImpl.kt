/*
 * Serves a game's score stream straight from the local score data source, keyed by game id, with
 * no transformation of emissions.
 */
package com.melrelio.domain.interactor.game.score

import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.model.game.score.GameScoreModel

import kotlinx.coroutines.flow.Flow

class GameScoreInteractorImpl(
    private val gameScoreDbLocalDataSource: GameScoreLocalDataSource
) : GameScoreInteractor {

    override fun flow(gameId: Long): Flow<GameScoreModel?> =
        gameScoreDbLocalDataSource.gameScoreFlow(gameId)

}

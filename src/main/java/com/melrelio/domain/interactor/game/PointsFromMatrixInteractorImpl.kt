/*
 * Resolves penalty points for a round by delegating to the penalty-points source, and passes the
 * returned model back as it is, with no error wrapper on this path.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.dataSource.apiDataSource.PenaltyPointsLocalDataSource
import com.melrelio.domain.model.PenaltyPointsModel
import com.melrelio.domain.model.game.GameRound

class PointsFromMatrixInteractorImpl(
    private val penaltyPointsLocalDataSource: PenaltyPointsLocalDataSource,
) : PointsFromMatrixInteractor {
    override suspend fun getPoints(roundNumber: GameRound.RoundNumber): PenaltyPointsModel =
        penaltyPointsLocalDataSource.getPoints(roundNumber)
}

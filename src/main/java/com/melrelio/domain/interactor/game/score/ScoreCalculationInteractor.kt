/*
 * Contract for computing a player's next score from the game state, the user's chosen and final
 * targets, and the score held so far.
 */
package com.melrelio.domain.interactor.game.score

import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.score.GameScoreModel

interface ScoreCalculationInteractor {
    suspend fun calculateScore(
        game: GameModel,
        userTarget: UserTargetModel?,
        finalTarget: FinalTargetModel?,
        currentScore: GameScoreModel
    ): GameScoreModel
}

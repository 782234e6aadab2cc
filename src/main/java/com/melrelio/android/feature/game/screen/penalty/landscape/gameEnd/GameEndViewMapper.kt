/*
 * Converts the domain game-end model into view state case by case, copying each field unchanged.
 * Both data-carrying cases build the same UserInfo; FullPresentation also carries player counts
 * and the minimal jackpot.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.GameEndModel

class GameEndViewMapper : Mapper<GameEndModel, GameEndViewState> {

    /**
     * Disabled maps to the view's Disabled object with no data, and InteractiveOnly carries only
     * UserInfo.
     */
    override fun map(from: GameEndModel): GameEndViewState = when(from) {
        is GameEndModel.Disabled -> GameEndViewState.Disabled
        is GameEndModel.InteractiveOnly -> GameEndViewState.InteractiveOnly(
            GameEndViewState.UserInfo(
                goals = from.goals,
                points = from.points,
                eliminatedInRound = from.eliminatedInRound,
                shootingResult = from.shootingResult
            )
        )
        is GameEndModel.FullPresentation -> {
            val userInfo = GameEndViewState.UserInfo(
                goals = from.goals,
                points = from.points,
                eliminatedInRound = from.eliminatedInRound,
                shootingResult = from.shootingResult,
            )
            // The panel uses totalPlayerCount and currentPlayerCount for the elimination text in
            // earlier rounds.
            GameEndViewState.FullPresentation(
                userInfo = userInfo,
                totalPlayerCount = from.totalPlayerCount,
                currentPlayerCount = from.currentPlayerCount,
                minimalJackpot = from.minimalJackpot,
            )
        }
    }
}

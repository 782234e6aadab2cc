/*
 * Reduces each PenaltyViewState to the ExtraLifeInfo fields the extra-life check needs, and
 * forwards it to the wrapped collector.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ExtraLifeViewStateMapCollector(
    private val collector: FlowCollector<ExtraLifeInfo>,
) : FlowCollector<PenaltyViewState> {
    override suspend fun emit(value: PenaltyViewState) {
        // The as? cast gives a round number only for an Active current game; any other
        // CurrentGameViewState yields null, and the other three fields are read directly.
        val info =
            ExtraLifeInfo(
                gameStatus = value.currentGame.status,
                roundNumber = (value.currentGame as? CurrentGameViewState.Active)?.roundNumber,
                playerStatus = value.playerStatus,
                userExtraLives = value.userStats.extraLives,
            )
        collector.emit(info)
    }
}

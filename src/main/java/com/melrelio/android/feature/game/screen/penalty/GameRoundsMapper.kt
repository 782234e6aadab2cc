package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.rounds.GameRoundViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.GameModel

class GameRoundsMapper : Mapper<GameModel, List<GameRoundViewState>> {
    override fun map(from: GameModel): List<GameRoundViewState> {
        // With no rounds the list is empty and -1 is never compared. Otherwise only the last
        // listed round is marked last, and the rounds before the current one completed.
        val lastCompletedRoundNumber = from.rounds.lastOrNull()?.number ?: -1
        val currentGameRoundNumber = from.roundNumber

        return from.rounds.map {
            val round = it.number
            GameRoundViewState(
                gameRound = it,
                isLastRound = round == lastCompletedRoundNumber,
                isCurrentRound = it.roundNumber == currentGameRoundNumber,
                isCompletedRound = round < currentGameRoundNumber.value
            )
        }
    }
}

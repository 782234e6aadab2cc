/*
 * Turns a game score response into a function that waits for the game id. In both round fields 0
 * means the event did not happen, so it becomes null instead of a round number.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.GameScoreResponseEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.GameScoreModel

class GameScoreApiMapper : Mapper<GameScoreResponseEntity, (Long) -> GameScoreModel> {
    override fun map(from: GameScoreResponseEntity): (Long) -> GameScoreModel =
        { gameId: Long ->
            GameScoreModel(
                gameId = gameId,
                goals = from.goals,
                points = from.points,
                eliminatedRound = from.eliminatedInRound.let {
                    // The round is taken as absent only when it is 0. For example, an
                    // eliminatedInRound of 3 becomes RoundNumber.get(3), and any other nonzero
                    // value is passed to get as it stands.
                    if (it != 0) {
                        GameRound.RoundNumber.get(it)
                    } else {
                        null
                    }
                },
                usedExtraLifeRound = from.extraLifeUsedInRound.let {
                    // The same 0-means-none rule holds for the round in which the extra life was
                    // used.
                    if (it != 0) {
                        GameRound.RoundNumber.get(it)
                    } else {
                        null
                    }
                }
            )
        }
}

/*
 * Turns a target response from the API into a final target model. The response carries no game id
 * or round number, so the mapper returns a function, and the caller supplies both later to finish
 * the model.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.TargetResponseEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.values.NormalizedCoordinates

class FinalTargetMapper : Mapper<TargetResponseEntity, (Long, GameRound.RoundNumber) -> FinalTargetModel> {
    /**
     * Each call of the returned lambda builds a new model from the same captured response. Calling
     * it with game 7 and round two gives a target tagged with those values, and points come
     * straight from pointsReward.
     */
    override fun map(from: TargetResponseEntity) =
        { gameId: Long, roundNumber: GameRound.RoundNumber ->
            FinalTargetModel(
                gameId = gameId,
                roundNumber = roundNumber,
                coordinates = NormalizedCoordinates(
                    x = from.target.x,
                    y = from.target.y,
                ),
                points = from.pointsReward,
                eliminated = from.eliminated,
                outOfGoal = from.isOutsideOfGoal,
            )
        }
}
